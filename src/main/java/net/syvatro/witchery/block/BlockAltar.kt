/*
 * A stone block whose tile entity holds power; using it reports that power to the player.
 * Hardness, sound and tab are set once in the constructor, each placement gets a fresh
 * TileEntityAltar, and activation reads power and maxPower straight from that tile.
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
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityAltar
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The altar: a stone block whose tile entity gathers power from the nature around it. Right-click
 * shows the power it holds.
 */
class BlockAltar : BlockContainer(Material.ROCK) {
    init {
        setHardness(2f)
        setSoundType(SoundType.STONE)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity = TileEntityAltar()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // A missing tile, or one of another type, returns false, so the click is not treated as
        // handled.
        val altar = world.getTileEntity(pos) as? TileEntityAltar ?: return false

        if (!world.isRemote) {
            // The message is sent on the server only, so the player gets it once; toInt drops the
            // fraction, so a power of 123.9 shows as 123.
            player.sendMessage(TextComponentTranslation("tile.witchery.altar.power", altar.power.toInt(), altar.maxPower.toInt()))
        }

        return true
    }
}
