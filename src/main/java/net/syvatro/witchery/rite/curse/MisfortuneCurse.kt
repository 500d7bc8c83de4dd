/*
 * Once in 20 calls, and only while the entity has none of the five checked effects, this curse
 * picks one outcome uniformly from 0 to min(level, 5). Outcomes 0 to 3 apply effects. Outcome 4
 * has no branch and does nothing. Outcome 5 makes the entity drop what it is holding.
 */
package net.syvatro.witchery.rite.curse

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.syvatro.witchery.infusion.Infusion

class MisfortuneCurse : Curse {
	override fun affectEntity(level: Int, entity: EntityLivingBase) {
		if (!entity.func_70644_a(MobEffects.field_76440_q) &&
			!entity.func_70644_a(MobEffects.field_76437_t) &&
			!entity.func_70644_a(MobEffects.field_76419_f) &&
			!entity.func_70644_a(MobEffects.field_76421_d) &&
			!entity.func_70644_a(MobEffects.field_76436_u) &&
			entity.field_70170_p.field_73012_v.nextInt(20) == 0
		) {
			// Level 3 gives nextInt(4), so outcomes 0 to 3. Level 7 gives nextInt(6). Level 0
			// always gives 0, and a negative level makes nextInt throw.
			when (entity.field_70170_p.field_73012_v.nextInt(level.coerceAtMost(5) + 1)) {
				// The duration is 600 ticks. The amplifier is level - 1 capped at 4, so level 1
				// gives 0.
				0 -> entity.func_70690_d(
					PotionEffect(
						MobEffects.field_76419_f,
						600,
						(level - 1).coerceAtMost(4)
					)
				)
				1 -> entity.func_70690_d(
					PotionEffect(
						MobEffects.field_76421_d,
						600,
						(level - 1).coerceAtMost(4)
					)
				)
				// This branch needs level 2 or more, so the amplifier is never negative. At level
				// 2 it lasts (13 + 4) * 20 = 340 ticks with amplifier 0.
				2 -> entity.func_70690_d(
					PotionEffect(
						MobEffects.field_76437_t,
						(13 + level * 2) * 20,
						(level - 2).coerceAtMost(4)
					)
				)
				3 -> {
					// The duration is 5 seconds per level, in ticks. The second effect is only
					// added from level 6 on.
					entity.func_70690_d(PotionEffect(MobEffects.field_76440_q, 5 * level * 20))

					if (level > 5) {
						entity.func_70690_d(PotionEffect(MobEffects.field_76439_r, 5 * level * 20))
					}
				}
				5 -> {
					// For players, only the stack in the selected slot is dropped and that slot is
					// cleared. The return skips the offhand handling below.
					if (entity is EntityPlayer) {
						val heldItemIndex = entity.field_71071_by.field_70461_c
						val item = entity.field_71071_by.field_70462_a[heldItemIndex]

						if (!item.func_190926_b()) {
							entity.func_71019_a(
								entity.field_71071_by.field_70462_a[heldItemIndex],
								false
							)
							entity.field_71071_by.field_70462_a[heldItemIndex] = ItemStack.field_190927_a
						}

						return
					}
					// Each hand that is not empty is dropped and then cleared, so the item is
					// never kept and dropped at once.
					val heldItem = entity.func_184614_ca()
					val offItem = entity.func_184592_cb()

					if (!heldItem.func_190926_b()) {
						Infusion.dropEntityItemWithRandomChoice(entity, heldItem, true)
						entity.func_184201_a(
							EntityEquipmentSlot.MAINHAND,
							ItemStack.field_190927_a
						)
					}

					if (!offItem.func_190926_b()) {
						Infusion.dropEntityItemWithRandomChoice(entity, offItem, true)
						entity.func_184201_a(
							EntityEquipmentSlot.OFFHAND,
							ItemStack.field_190927_a
						)
					}
				}
			}
		}
	}
}
