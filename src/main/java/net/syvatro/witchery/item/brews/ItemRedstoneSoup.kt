/*
 * Drinkable brew that carries one fixed potion effect, with duration 20 * 120 = 2400 and amplifier
 * 1, and reports COMMON rarity for every stack.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.init.MobEffects
import net.minecraft.item.EnumRarity
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect

class ItemRedstoneSoup : ItemDrinkableBrew(PotionEffect(MobEffects.field_180152_w, 20 * 120, 1)) {
	override fun getForgeRarity(stack: ItemStack): EnumRarity {
		return EnumRarity.COMMON
	}
}
