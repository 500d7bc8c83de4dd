/*
 * Implements a crafting recipe that binds bound taglock kits onto a Taglockable item. canCraft
 * allows one target, or two copies when the item is damageable, and requires exactly as many kits
 * as the target's taglockCount. craft then collects the kits in slot order, sets the merged
 * damage, and binds each kit to the copy at its position. The preview output is empty, so the
 * recipe is always dynamic, and its serializer needs only the id.
 */
package net.syvatro.witchery.recipe

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.item.Taglockable
import kotlin.math.min

class BindTaglockRecipe(id: ResourceLocation) : WitcheryRecipe<InventoryCrafting, BindTaglockRecipe>(id, WitcheryRecipeSerializers.BIND_TAGLOCK) {
	override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
		var taglocksFound = 0
		var items = 0

		var target = ItemStack.EMPTY

		for (i in 0 until inventory.sizeInventory) {
			val stack = inventory.getStackInSlot(i)

			if (stack.item == WitcheryGeneralItems.BOUND_TAGLOCK_KIT) {
				// Kits found before the target are counted without a limit, and the exact count is
				// enforced at the end.
				if (target.isEmpty || taglocksFound < (target.item as Taglockable).taglockCount) {
					taglocksFound++
				} else {
					return false
				}
			} else if (stack.item is Taglockable) {
				if (target.isEmpty) {
					target = stack
				} else if (target.item != stack.item) {
					return false
				}

				// Damageable items allow a second copy to be combined in
				if (items <= if (stack.item.isDamageable) 1 else 0) {
					items++
				} else {
					return false
				}
			} else if (!stack.isEmpty) {
				return false
			}
		}

		// For example, a target with taglockCount 2 needs exactly two kits and one or two copies.
		return items in 1..2 && taglocksFound == (target.item as Taglockable).taglockCount
	}

	override fun craft(inventory: InventoryCrafting): ItemStack {
		val taglocks = ArrayList<ItemStack>()
		var target = ItemStack.EMPTY
		var damage = 0

		for (i in 0 until inventory.sizeInventory) {
			val stack = inventory.getStackInSlot(i)

			if (stack.item == WitcheryGeneralItems.BOUND_TAGLOCK_KIT) {
				taglocks.add(stack)
			} else if (stack.item is Taglockable) {
				if (target.isEmpty) {
					target = stack
					damage = stack.itemDamage
				} else{
					// With two copies, the result takes the lower damage of the pair; with one,
					// its own damage is kept.
					damage = min(stack.itemDamage, target.itemDamage)
				}
			}
		}

		val copy = target.copy()

		// The guard keeps an empty grid from being bound to.
		if (!copy.isEmpty) {
			copy.itemDamage = damage

			// Each kit's index is its order among the kits in the grid's slots, so rearranging
			// kits changes which index each one binds to.
			taglocks.forEachIndexed { index, taglock ->
				ItemTaglockKit.bindTaglock(taglock, copy, index)
			}
		}

		return copy
	}

	override fun canFit(width: Int, height: Int) = width * height >= 2

	override fun getRecipeOutput() = ItemStack.EMPTY

	override val isDynamic get() = true

	class Serializer : SimpleRecipeSerializer<BindTaglockRecipe>(::BindTaglockRecipe)
}
