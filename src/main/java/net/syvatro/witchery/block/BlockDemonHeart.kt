/*
 * Defines a small clay block that holds an empty tile entity and draws no block model, since its
 * animated entity-block render type leaves the drawing to a renderer bound to that tile entity. It
 * is neither opaque nor a full cube, uses a narrow outline box, and on the client now and then
 * drips lava particles.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.BlockContainer
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World

/**
 * A demon's heart set down as a block; it goes on beating (its tile entity is what the renderer
 * draws) and drips flame.
 */
class BlockDemonHeart : BlockContainer(Material.CLAY) {
    init {
        setHardness(0.5f)
        // setLightLevel multiplies by 15 and truncates, so 0.4 gives light level 6.
        setLightLevel(0.4f)
        setSoundType(SoundType.SLIME)
    }

    /** The beating heart the renderer draws. */
    class Entity : TileEntity()

    override fun createNewTileEntity(world: World, meta: Int): TileEntity = Entity()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.ENTITYBLOCK_ANIMATED

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos) = AABB

    override fun randomDisplayTick(state: IBlockState, world: World, pos: BlockPos, rand: Random) {
        if (rand.nextInt(4) == 0) {
            // One display tick in four drips lava from the middle 0.3 to 0.7 of the block's width
            // and depth, 0.1 above its base.
            world.spawnParticle(EnumParticleTypes.DRIP_LAVA, pos.x + 0.3 + rand.nextDouble() * 0.4, pos.y + 0.1, pos.z + 0.3 + rand.nextDouble() * 0.4, 0.0, 0.0, 0.0)
        }
    }

    companion object {
        /**
         * Covers the middle half of the block on x and z and 0.6 of its height.
         */
        private val AABB = AxisAlignedBB(0.25, 0.0, 0.25, 0.75, 0.6, 0.75)
    }
}
