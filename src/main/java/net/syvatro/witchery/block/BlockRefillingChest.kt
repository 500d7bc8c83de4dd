/*
 * Defines an unbreakable, blast-proof wooden block whose tile entity is shown as a chest screen on
 * right-click. The block itself only creates that tile entity and opens it.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityRefillingChest
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A chest that grows back what is taken from it. It cannot be broken by hand.
 */
class BlockRefillingChest : BlockContainer(Material.WOOD) {
    init {
        setBlockUnbreakable()
        // setBlockUnbreakable sets hardness to -1, so players in survival cannot mine the block,
        // and the very large resistance keeps explosions from destroying it.
        setResistance(6000000f)
        setSoundType(SoundType.WOOD)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.REFILLING_CHEST.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // A missing tile entity leaves the click unhandled. Otherwise both sides report the click
        // as handled, and only the server opens the screen, with the tile entity as the inventory
        // shown.
        val chest = world.getTileEntity(pos) as? TileEntityRefillingChest ?: return false
        if (!world.isRemote) {
            player.displayGUIChest(chest)
        }
        return true
    }
}
