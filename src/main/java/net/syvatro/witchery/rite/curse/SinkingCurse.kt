/*
 * While func_70090_H holds, this curse speeds up a non-player entity's downward motion and slows
 * its upward motion.
 */
package net.syvatro.witchery.rite.curse

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer

class SinkingCurse : Curse {
	override fun affectEntity(level: Int, entity: EntityLivingBase) {
		if (entity is EntityPlayer)
			return

		if (entity.func_70090_H()) {
			when {
				// The change is 10% per level, capped at 40%. Level 2 scales downward speed by 1.2
				// and upward speed by 0.8. Zero motion is left alone.
				entity.field_70181_x < 0 -> entity.field_70181_x *= 1 + (0.1 * level).coerceAtMost(0.4)
				entity.field_70181_x > 0 -> entity.field_70181_x *= 1 - (0.1 * level).coerceAtMost(0.4)
			}
		}
	}
}
