/*
 * Leaves block tied to one WitcheryWoodType: its item drop comes from that type's sapling,
 * shearing returns the block itself, and two metadata bits hold the state through a matching pair
 * of converters. The constructor fixes its settings, but the graphics value is pushed into
 * func_150122_b on every call to func_149662_c, not once.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.BlockLeaves
import net.minecraft.block.BlockPlanks
import net.minecraft.block.SoundType
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.init.items.WitcheryGeneralItems

@Suppress("Deprecation")
class WitcheryBlockLeaves(type: WitcheryWoodType) : BlockLeaves() {
    internal val type: WitcheryWoodType

    init {
        this.type = type

        func_149711_c(0.2f)
        func_149713_g(1)

        func_149672_a(SoundType.field_185850_c)
        func_149675_a(true)
        func_149647_a(WitcheryGeneralItems.TAB)
        Blocks.field_150480_ab.func_180686_a(this, 30, 60)
    }

    /**
     * Uses the type's sapling when there is one and the item lookup for it is not null; if either
     * is null, the superclass result is used.
     */
    override fun func_180660_a(state: IBlockState, rand: Random, fortune: Int): Item {
        return (type.sapling ?: return super.func_180660_a(state, rand, fortune))
            .let { Item.func_150898_a(it) }
        ?: super.func_180660_a(state, rand, fortune)
    }

    /**
     * A clear bit 0 sets field_176237_a and a set bit 1 sets field_176236_b, so meta 3 gives false
     * and true.
     */
    override fun func_176203_a(meta: Int) = func_176223_P()
        .func_177226_a(field_176237_a, meta and 1 == 0)
        .func_177226_a(field_176236_b, meta and 2 > 0)

    /**
     * Inverse of the decoder: false and true give 1 + 2 = 3, which decodes back to the same state,
     * so meta 0 to 3 round-trip.
     */
    override fun func_176201_c(state: IBlockState) =
        (if (!state.func_177229_b(field_176237_a)!!)
            1
        else 0) + if (state.func_177229_b(field_176236_b)!!)
            2
        else 0

    override fun func_149662_c(state: IBlockState): Boolean {
        // The graphics setting only exists on the client
        if (WitcheryResurrected.isClient()) {
            func_150122_b(WitcheryResurrectedClient.isFancyGraphics)
        }
        return !field_185686_c
    }

    override fun func_180661_e() = BlockStateContainer(this, field_176236_b, field_176237_a)

    override fun func_176233_b(meta: Int) = BlockPlanks.EnumType.OAK

    override fun onSheared(item: ItemStack, world: IBlockAccess, pos: BlockPos, fortune: Int) =
        NonNullList.func_193580_a(ItemStack.field_190927_a, ItemStack(this))
}
