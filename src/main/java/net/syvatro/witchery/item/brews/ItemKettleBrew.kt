/*
 * Base class for throwable brews. Using one plays a sound, spawns an EntityWitchProjectile that
 * carries a copy of the stack, and shrinks the held stack unless the player's field_75098_d flag
 * is set. Subclasses implement impact. They call dropItem when the brew does not take effect, and
 * dropItem puts the brew back into the world as an item.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.init.items.WitcheryGeneralItems

abstract class ItemKettleBrew(val isPotion: Boolean = true) : Item() {
	init {
		// Every subclass is registered under WitcheryGeneralItems.TAB through this shared init
		// block.
		func_77637_a(WitcheryGeneralItems.TAB)
	}

	override fun func_77659_a(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
		val stack = player.func_184586_b(hand)
		throwStack(world, player, stack)

		if (!player.field_71075_bZ.field_75098_d) {
			stack.func_190918_g(1)
		}
		return ActionResult.newResult(EnumActionResult.SUCCESS, stack)
	}

	/**
	 * The answer depends only on the constructor flag, never on the stack.
	 */
	override fun func_77636_d(stack: ItemStack): Boolean {
		return isPotion
	}

	abstract fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean

	fun dropItem(world: World, hit: RayTraceResult): Boolean {
		val item: Entity? = when {
			hit.field_72313_a == RayTraceResult.Type.BLOCK -> {
				val pos = hit.func_178782_a()
				// The item is centred on the block and placed one block above it, or below it for
				// a DOWN face. For example, a hit at y 64 gives 65.5, or 63.5 from below.
				EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble() + (if (hit.field_178784_b == EnumFacing.DOWN) -1 else 1) + 0.5, pos.func_177952_p() + 0.5, ItemStack(this))
			}
			hit.field_72313_a == RayTraceResult.Type.ENTITY -> EntityItem(world, hit.field_72308_g.field_70165_t, hit.field_72308_g.field_70163_u, hit.field_72308_g.field_70161_v, ItemStack(this))
			else -> null
		}
		if (item != null)
			world.func_72838_d(item)
		// The result is false whether or not an item was spawned.
		return false
	}

	companion object {
		fun throwStack(world: World, player: EntityPlayer, stack: ItemStack) {
			// The pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33
			// and 0.5.
			world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187737_v, player.func_184176_by(), 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
			// The projectile is spawned only when field_72995_K is false, while the sound above
			// plays either way.
			if (!world.field_72995_K) {
				// The projectile gets func_77946_l() of the stack, taken before the caller shrinks
				// it.
				val brew = EntityWitchProjectile(world, player, stack.func_77946_l())
				brew.func_184538_a(player, player.field_70125_A, player.field_70177_z, -20f, 0.5f, 1f)
				world.func_72838_d(brew)
			}

		}
	}
}
