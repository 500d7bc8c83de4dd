/*
 * On each call, this curse may summon one illusion creature tied to the cursed entity. When that
 * roll fails and the level is at least 4, it may instead play one of two sounds at the entity.
 */
package net.syvatro.witchery.rite.curse

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.SoundEvents
import net.minecraft.util.SoundCategory
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.util.summonEntity
class InsanityCurse : Curse {
	override fun affectEntity(level: Int, entity: EntityLivingBase) {
		val world = entity.field_70170_p

		// The odds are 1 in 35 at level 1, 1 in 30 at level 2, and 1 in 25 at level 3 and above,
		// since the level is capped at 3.
		if (world.field_73012_v.nextInt(35 - (level.coerceAtMost(3) - 1) * 5) == 0) {
			// The spider and the zombie each come up 1 in 3. Roll 0 gives the creeper.
			val creatureType = when (world.field_73012_v.nextInt(3)) {
				1 -> WitcheryEntities.ILLUSION_SPIDER
				2 -> WitcheryEntities.ILLUSION_ZOMBIE
				else -> WitcheryEntities.ILLUSION_CREEPER
			}

			world.summonEntity(creatureType, entity.func_180425_c(), 4, 9) {
				victimId = entity.func_110124_au()
			}
		} else if (level >= 4 && world.field_73012_v.nextInt(20) == 0) {

			// The first sound plays on 1 roll in 3 and the second on the other 2.
			val sound = if (world.field_73012_v.nextInt(3) == 1) {
				SoundEvents.field_187529_aS
			} else {
				SoundEvents.field_187539_bB
			}

			entity.field_70170_p.func_184133_a(null, entity.func_180425_c(), sound, SoundCategory.HOSTILE, 1F, 1F)
		}
	}
}
