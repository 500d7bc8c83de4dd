/*
 * For players outside the spirit world, this curse rolls with odds that shorten as the level
 * rises. On success it looks for nightmares near the player. A new nightmare tied to the player is
 * summoned only if none of those already targets this player, so at most one more is summoned per
 * call.
 */
package net.syvatro.witchery.rite.curse

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.syvatro.witchery.entity.EntityNightmare
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.util.summonEntity
class WakingNightmareCurse : Curse {
	override fun affectEntity(level: Int, entity: EntityLivingBase) {
		if (entity is EntityPlayer) {
			if (!WitcheryDimensions.SPIRIT_WORLD.isInDimension(entity)) {
				val world = entity.field_70170_p

				var change = 160
				var chance = 340

				// Each level removes the current step, and the step then halves. Level 0 leaves
				// 340, then levels 1 to 4 give 180, 100, 60 and 40. Once the step reaches 0, the
				// chance stays at 21.
				repeat(level) {
					chance -= change
					change /= 2
				}

				if (world.field_73012_v.nextInt(chance) == 0) {
					// The search box is the player's box grown by 16, 8 and 16.
					val entities = world.func_72872_a(
						EntityNightmare::class.java,
						entity.func_174813_aQ().func_72314_b(16.0, 8.0, 16.0)
					)

					var hasNightmare = false

					for (nightmare in entities) {
						if (entity.func_110124_au() == nightmare.victimId) {
							hasNightmare = true
							break
						}
					}

					if (!hasNightmare) {
						val type = WitcheryEntities.NIGHTMARE

						// The new nightmare's victim id is set, and func_70624_b is called with
						// the player.
						world.summonEntity(type, entity.func_180425_c(), 2, 6) {
							victimId = entity.func_110124_au()
							func_70624_b(entity)
						}
					}
				}
			}
		}
	}
}
