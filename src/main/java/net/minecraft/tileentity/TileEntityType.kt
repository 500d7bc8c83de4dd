package net.minecraft.tileentity

import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess

/**
 * A kind of tile entity: its class, how to make one, and the blocks that may hold it.
 */
open class TileEntityType<T : TileEntity>(
    val entityClass: Class<out T>,
    private val factory: () -> T?,
    val validBlocks: Set<Block>
) {
    fun create(): T? = factory()

    /**
     * The tile entity at the position when it is of this type, else null.
     */
    fun getAt(world: IBlockAccess, pos: BlockPos): T? {
        val tile = world.getTileEntity(pos)
        return if (entityClass.isInstance(tile)) entityClass.cast(tile) else null
    }

    override fun toString() = "TileEntityType(${entityClass.name})"

    class Builder<T : TileEntity> private constructor(private val factory: () -> T, private val validBlocks: Set<Block>) {
        private var entityClass: Class<out T>? = null

        /**
         * The class that registers the type; it must be a TileEntity class.
         */
        @Suppress("UNCHECKED_CAST")
        fun entity(entityClass: Class<*>): Builder<T> {
            this.entityClass = entityClass.asSubclass(TileEntity::class.java) as Class<out T>
            return this
        }

        /**
         * The argument stands for a data-fixer type, which 1.12 tile entities don't have; it is
         * ignored. Without entity(), the class is that of a tile entity made here.
         */
        fun build(@Suppress("UNUSED_PARAMETER") dataFixerType: Any?): TileEntityType<T> =
            TileEntityType(entityClass ?: factory().javaClass, factory, validBlocks)

        companion object {
            @JvmStatic
            fun <T : TileEntity> create(factory: () -> T, vararg validBlocks: Block) = Builder(factory, validBlocks.toSet())
        }
    }
}
