package net.syvatro.witchery.dispenser

import net.minecraft.block.material.Material
import net.minecraft.dispenser.BehaviorDefaultDispenseItem
import net.minecraft.dispenser.IBlockSource
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Items
import net.minecraft.init.PotionTypes
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionUtils

/**
 * A glass bottle dispensed into water comes back filled; otherwise it is thrown out as an item.
 */
class BehaviourGlassBottle : BehaviorDefaultDispenseItem() {
    override fun dispenseStack(source: IBlockSource, stack: ItemStack): ItemStack {
        val pos = source.blockPos.offset(source.facing)

        if (source.world.getBlockState(pos).material !== Material.WATER) {
            return super.dispenseStack(source, stack)
        }

        val water = PotionUtils.addPotionToItemStack(ItemStack(Items.POTIONITEM), PotionTypes.WATER)
        stack.shrink(1)

        if (stack.isEmpty) {
            return water
        }

        // The rest of the bottles stay; the filled one drops out in front.
        source.world.spawnEntity(EntityItem(source.world, source.frontX(), source.frontY(), source.frontZ(), water))
        return stack
    }
}
