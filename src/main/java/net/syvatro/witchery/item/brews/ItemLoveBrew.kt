/*
 * Runs breeding around the impact point, within 4 blocks, or 5 when enhanced. Adult animals have
 * their age reset and func_146082_f(null) called. Adult villagers are paired and bred through
 * giveBirth. Adult zombies enslaved by the throwing player are paired; each non-zombie-villager
 * partner is replaced by a zombie villager, and a baby zombie is spawned. The method always
 * returns true.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.entity.monster.EntityZombieVillager
import net.minecraft.entity.passive.EntityAnimal
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.potion.PotionEnslaved
import net.syvatro.witchery.util.addNewParticles
class ItemLoveBrew : ItemKettleBrew() {
	override fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean {
		val r = (if (enhanced) 5 else 4).toDouble()
		// A caster that is not a player leaves thrower null, so no zombie can pass the enslavement
		// check.
		val thrower = caster as? EntityPlayer

		val villagers = ArrayList<EntityVillager>()
		val zombies = ArrayList<EntityZombie>()
		val nearby = world.func_72872_a(EntityLiving::class.java, projectile.func_174813_aQ().func_72314_b(r, 2.0, r))
		for (entity in nearby) {
			val distance = entity.func_70092_e(projectile.field_70165_t, projectile.field_70163_u, projectile.field_70161_v)
			if (distance < r * r) {
				if (entity is EntityAnimal) {
					// A negative func_70874_b(), the value giveBirth gives new children as -24000,
					// excludes young animals and villagers.
					if (entity.func_70874_b() < 0) continue
					entity.func_70873_a(0)
					entity.func_146082_f(null)
				} else if (entity is EntityVillager) {
					if (entity.func_70874_b() < 0) continue
					villagers.add(entity)
				} else if (entity is EntityZombie && !entity.func_70631_g_() && thrower != null && PotionEnslaved.isMobEnslavedBy(entity, thrower)) {
					zombies.add(entity)
				}
			}
		}

		var limit = 10
		// Pairs are taken from the front of the list and both are removed. There are at most 10
		// pairs, and an odd one out is left alone; for example, 5 villagers give 2 pairs and leave
		// 1.
		while (villagers.size > 1 && limit-- > 0) {
			val partner1 = villagers[0]
			val partner2 = villagers[1]
			// The first partner is moved onto the second before hearts are shown and the child is
			// made.
			partner1.func_70107_b(partner2.field_70165_t, partner2.field_70163_u, partner2.field_70161_v)
			world.addNewParticles(EnumParticleTypes.HEART, partner2.field_70165_t, partner2.field_70163_u, partner2.field_70161_v, 0.0, 20, 1.0, 2.0)
			giveBirth(world, partner1, partner2)
			villagers.removeAt(0)
			villagers.removeAt(0)
		}
		limit = 10
		while (zombies.size > 1 && limit-- > 0) {
			val partner1 = zombies[0]
			val partner2 = zombies[1]
			partner1.func_70107_b(partner2.field_70165_t, partner2.field_70163_u, partner2.field_70161_v)
			world.addNewParticles(EnumParticleTypes.HEART, partner2.field_70165_t, partner2.field_70163_u, partner2.field_70161_v, 0.0, 20, 1.0, 2.0)
			// A partner that is already a zombie villager is kept; any other zombie is replaced by
			// a new zombie villager at its position, read before removal.
			if (partner1 !is EntityZombieVillager) {
				val zombieVillager = EntityZombieVillager(world)
				zombieVillager.func_70012_b(partner1.field_70165_t, partner1.field_70163_u, partner1.field_70161_v, 0f, 0f)
				zombieVillager.func_180482_a(world.func_175649_E(zombieVillager.func_180425_c()), null)
				world.func_72900_e(partner1)
				world.func_72838_d(zombieVillager)
			}
			if (partner2 !is EntityZombieVillager) {
				val zombieVillager = EntityZombieVillager(world)
				zombieVillager.func_70012_b(partner2.field_70165_t, partner2.field_70163_u, partner2.field_70161_v, 0f, 0f)
				zombieVillager.func_180482_a(world.func_175649_E(zombieVillager.func_180425_c()), null)
				world.func_72900_e(partner2)
				world.func_72838_d(zombieVillager)
			}
			// The baby zombie is spawned at the second partner's position, whatever the two
			// partners are.
			val baby = EntityZombie(world)
			baby.func_70012_b(partner2.field_70165_t, partner2.field_70163_u, partner2.field_70161_v, 0f, 0f)
			baby.func_82227_f(true)
			world.func_72838_d(baby)
			zombies.removeAt(0)
			zombies.removeAt(0)
		}
		return true
	}

	/**
	 * Both parents get 6000 even when func_90011_a returns no child; a child, when there is one,
	 * gets -24000 and is placed at the first villager's position.
	 */
	private fun giveBirth(world: World, villager: EntityVillager, mate: EntityVillager) {
		val child = villager.func_90011_a(mate)
		mate.func_70873_a(6000)
		villager.func_70873_a(6000)
		if (child != null) {
			child.func_70873_a(-24000)
			child.func_70012_b(villager.field_70165_t, villager.field_70163_u, villager.field_70161_v, 0.0f, 0.0f)
			world.func_72838_d(child)
			world.func_72960_a(child, 12.toByte())
		}
	}
}
