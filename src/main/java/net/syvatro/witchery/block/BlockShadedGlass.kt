/*
 * Colored glass that turns into a light-blocking variant of the same color while redstone powers
 * it, and back when the power is gone. Each color has one plain and one shaded instance, found by
 * color in the WitcheryBlocks maps. Placement and every neighbor change re-check power, so the
 * swap follows redstone without ticking. The shaded form uses rock material and renders on the
 * default layer, while the plain form renders cut-out.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockBreakable
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems

@Suppress("DEPRECATION")
class BlockShadedGlass(private val color: EnumDyeColor, private val shaded: Boolean) : BlockBreakable(if (shaded) Material.ROCK else Material.GLASS, false) {
    init {
        setHardness(0.3f)
        // Full light opacity makes the powered variant block light, not just darken in look.
        if (shaded) setLightOpacity(15)
        setSoundType(SoundType.GLASS)
        setCreativeTab(WitcheryGeneralItems.GROUP)
    }

    override fun onBlockAdded(world: World, pos: BlockPos, state: IBlockState) = updatePoweredState(world, pos)
    /**
     * With zero drops, only silk touch recovers the block.
     */
    override fun quantityDropped(rand: Random): Int = 0

    @SideOnly(Side.CLIENT)
    override fun getRenderLayer() = if (shaded) super.getRenderLayer() else BlockRenderLayer.CUTOUT

    override fun isFullCube(state: IBlockState) = false
    override fun canSilkHarvest() = true

    override fun neighborChanged(state: IBlockState, world: World, pos: BlockPos, blockIn: Block, fromPos: BlockPos) = updatePoweredState(world, pos)

    // Swaps between the plain and the activated (shaded) variant depending on redstone power
    fun updatePoweredState(world: World, pos: BlockPos) {
        if (world.isBlockPowered(pos)) {
            if (!shaded) {
                // Flag 3 both notifies neighbors and sends the change to clients.
                world.setBlockState(pos, WitcheryBlocks.ACTIVATED_SHADED_GLASSES.getValue(color).defaultState, 3)
            }
        } else if (shaded) {
            world.setBlockState(pos, WitcheryBlocks.SHADED_GLASSES.getValue(color).defaultState, 3)
        }
    }

    /**
     * Pick-block on the shaded form yields the plain block's item.
     */
    override fun getItem(worldIn: World, pos: BlockPos, state: IBlockState): ItemStack {
        return if (shaded) {
            ItemStack(WitcheryBlocks.SHADED_GLASSES.getValue(color))
        } else {
            super.getItem(worldIn, pos, state)
        }
    }
}
