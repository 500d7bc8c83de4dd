/*
 * Abstract slab base that serves both single and double forms and chooses between them by
 * func_176552_j; only the single form carries the half property, stored in metadata bit 8. Picked
 * and dropped items both come from the singleSlab function given to the constructor. A one-value
 * variant property fills the variant hooks, so every stack maps to DEFAULT.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockSlab
import net.minecraft.block.material.Material
import net.minecraft.block.properties.IProperty
import net.minecraft.block.properties.PropertyEnum
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IStringSerializable
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import java.util.Random

abstract class WitcheryBlockSlab(material: Material, singleSlab: (BlockSlab) -> BlockSlab) : BlockSlab(material) {
    companion object {
        /**
         * Has exactly one value, so it adds no further states and no metadata bits.
         */
        private val DUMMY_VARIANT: PropertyEnum<Variant> = PropertyEnum.func_177709_a("variant", Variant::class.java)
    }

    private enum class Variant: IStringSerializable {
        DEFAULT;

        override fun func_176610_l() = "default"
    }

    private val singleSlab: (BlockSlab) -> BlockSlab

    init {
        this.singleSlab = singleSlab

        // Only the single form sets a half, because the double form's container lacks that
        // property.
        if(!func_176552_j()) {
            func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM))
        }

        func_149647_a(WitcheryGeneralItems.TAB)
    }

    override fun func_185473_a(worldIn: World, pos: BlockPos, state: IBlockState) = ItemStack(singleSlab(this))

    override fun func_180660_a(state: IBlockState, rand: Random, fortune: Int): Item = Item.func_150898_a(singleSlab(this))

    override fun func_150002_b(meta: Int) = super.func_149739_a()

    override fun func_176551_l(): IProperty<*> = DUMMY_VARIANT

    override fun func_185674_a(stack: ItemStack): Comparable<*> = Variant.DEFAULT

    override fun func_180661_e() = if (func_176552_j()) {
            BlockStateContainer(this, DUMMY_VARIANT)
        } else {
            BlockStateContainer(this, field_176554_a, DUMMY_VARIANT)
        }

    /**
     * Bit 8 picks TOP and all other bits are ignored, so meta 9 gives TOP; the double form always
     * returns the default state.
     */
    override fun func_176203_a(meta: Int): IBlockState {
        var state = func_176223_P()
        if (!func_176552_j()) {
            state = state.func_177226_a(field_176554_a,
                if(meta and 8 == 0) BlockSlab.EnumBlockHalf.BOTTOM else BlockSlab.EnumBlockHalf.TOP)
        }
        return state
    }

    /**
     * Inverse of the decoder: 8 only for a single slab's top half, otherwise 0.
     */
    override fun func_176201_c(state: IBlockState): Int {
        var meta = 0
        if(!func_176552_j() && state.func_177229_b(field_176554_a) === BlockSlab.EnumBlockHalf.TOP) {
            meta = meta or 8
        }
        return meta
    }
}
