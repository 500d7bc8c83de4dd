package net.syvatro.witchery.util

import net.minecraft.client.resources.I18n
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemPotion
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionUtils
import net.minecraft.util.math.MathHelper
import net.minecraft.util.text.TextFormatting

object WitcheryBookUtils {
	fun getCurrentName(ingredient: Ingredient, time: Float): String? {
		if (ingredient.matchingStacks.isEmpty()) {
			return null
		}

		if (ingredient.matchingStacks.size == 1) {
			return getDisplayName(ingredient.matchingStacks[0])
		}

		val index = MathHelper.floor(time / 40) % ingredient.matchingStacks.size
		var elapsed = time % 40

		val name = getDisplayName(ingredient.matchingStacks[index])
		if (elapsed >= 30) {
			val next = getDisplayName(ingredient.matchingStacks[(index + 1) % ingredient.matchingStacks.size])

			// Grows in a straight line from 0 to the full length gap over the last 10 units; with
			// elapsed 35, a 6-character name and a 10-character next name, (5 / 10 * 4).toInt() =
			// 2.
			val lengthDifference = ((elapsed - 30) / 10 * (next.length - name.length)).toInt()

			return TextFormatting.OBFUSCATED.toString() + if (lengthDifference < 0) {
				// When the next name is shorter, characters are cut from the end of the current
				// name; when it is longer, its last lengthDifference characters are appended.
				name.substring(0, name.length + lengthDifference)
			} else {
				name + next.substring(next.length - lengthDifference)
			}
		}

		return name
	}

	fun getDisplayName(stack: ItemStack): String {
		val name: String

		if (stack.item == Item.getItemFromBlock(Blocks.RED_MUSHROOM)) {
			name = I18n.format("witchery.book.red_mushroom")
		} else if (stack.item == Item.getItemFromBlock(Blocks.BROWN_MUSHROOM)) {
			name = I18n.format("witchery.book.brown_mushroom")
		} else if (stack.item is ItemPotion) {
			val potions = PotionUtils.getEffectsFromStack(stack)
			if (!potions.isEmpty()) {
				val effect = potions[0]

				val effectName = StringBuilder(stack.displayName)
				if (effect.amplifier > 0) {
					effectName.append(" ").append(I18n.format("potion.potency.${effect.amplifier}").trim { it <= ' ' })
				}

				if (effect.duration > 20) {
					effectName.append(" (").append(Potion.getPotionDurationString(effect, 1F)).append(")")
				}

				name = effectName.toString()
			} else {
				name = stack.displayName
			}
		} else {
			name = stack.displayName
		}

		return name
	}
}
