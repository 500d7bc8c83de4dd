/*
 * Unless func_70027_ad is true for the entity, this curse rolls 1 in 30, 25 or 20 (levels 1, 2,
 * 3+). On success, in a biome whose value at the entity's position is at least 1.5, it calls
 * func_70015_d.
 */
package net.syvatro.witchery.rite.curse

import net.minecraft.entity.EntityLivingBase

class OverheatingCurse : Curse {
	override fun affectEntity(level: Int, entity: EntityLivingBase) {
		val world = entity.field_70170_p

		if (!entity.func_70027_ad() && world.field_73012_v.nextInt(30 - (level.coerceAtMost(3) - 1) * 5) == 0) {
			val pos = entity.func_180425_c()
			val biome = world.getBiomeForCoordsBody(pos)

			if (biome.func_180626_a(pos) >= 1.5F) {
				// When both the biome flag and the world flag are true, nothing happens.
				if (biome.func_76738_d()) {
					if (world.func_72896_J())
						return
				}

				if (!entity.func_70090_H()) {
					// The argument is 1 or 2 up to level 3, 1 to 3 at level 4, and 1 to 4 from
					// level 5.
					entity.func_70015_d(world.field_73012_v.nextInt((level - 1).coerceIn(2, 4)) + 1)
				}
			}
		}
	}
}
