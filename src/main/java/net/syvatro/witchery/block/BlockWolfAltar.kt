/*
 * Makes a stone, see-through block whose data and drawing belong to a wolf altar tile entity
 * rather than to block state.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The wolf altar of the werewolf rites; its tile entity stands for it.
 */
class BlockWolfAltar : BlockContainer(Material.ROCK) {
    init {
        setHardness(2f)
        setSoundType(SoundType.STONE)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    /**
     * The tile entity comes from the registered wolf altar type.
     */
    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.WOLF_ALTAR.create()

    /**
     * Animated entity-block rendering leaves the look to the tile entity's renderer, not a baked
     * model.
     */
    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.ENTITYBLOCK_ANIMATED

    /**
     * Being neither opaque nor full keeps the faces of neighbouring blocks drawn.
     */
    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false
}
