/*
 * Item form of a crop block that is also IPlantable, so a soil block can judge it through
 * canSustainPlant. onItemUse places the crop's default state in the cell above the clicked block
 * only when every placement check passes. Outside creative it then uses up one seed.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemBlock
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.common.EnumPlantType
import net.minecraftforge.common.IPlantable
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * Seeds of one of the mod's crops: the item of the crop block. Planted on the top of a block that
 * sustains the crop, under free air.
 */
open class WitcheryItemSeeds(private val crop: Block) : ItemBlock(crop), IPlantable {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemUse(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        val stack = player.getHeldItem(hand)
        val soil = world.getBlockState(pos)

        // A click on any face other than the top fails. The player must be allowed to edit the
        // cell above, which pos.offset(UP) gives. The soil must accept this item as a plant, and
        // that cell must hold air.
        if (facing != EnumFacing.UP || !player.canPlayerEdit(pos.offset(facing), facing, stack) ||
                !soil.block.canSustainPlant(soil, world, pos, EnumFacing.UP, this) || !world.isAirBlock(pos.up())) {
            return EnumActionResult.FAIL
        }

        world.setBlockState(pos.up(), crop.defaultState)

        if (!player.capabilities.isCreativeMode) {
            stack.shrink(1)
        }

        return EnumActionResult.SUCCESS
    }

    /**
     * Reported as Crop, so soils that accept crops sustain it; getPlant returns the same default
     * state that onItemUse places.
     */
    override fun getPlantType(world: IBlockAccess, pos: BlockPos) = EnumPlantType.Crop

    override fun getPlant(world: IBlockAccess, pos: BlockPos): IBlockState = crop.defaultState
}
