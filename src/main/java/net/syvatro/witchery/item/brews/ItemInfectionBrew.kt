/*
 * Turns the brew's impact into one of three results. A stone-type block becomes the matching
 * BlockSilverfish variant. A villager is replaced by a new EntityZombieVillager. Any other living
 * entity takes damage and gets a potion effect. Any other hit goes to dropItem, which returns
 * false.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.block.BlockSilverfish
import net.minecraft.block.BlockStoneBrick
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.EntityZombieVillager
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.DamageSource
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile

class ItemInfectionBrew : ItemKettleBrew() {
	override fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean {
		when {
			// Only three blocks are matched, each to the BlockSilverfish.EnumType beside it; any
			// other block returns false at once and, unlike the fallback below, drops no item.
			hit.field_72313_a == RayTraceResult.Type.BLOCK -> {
				val state = world.func_180495_p(hit.func_178782_a())
				val block = state.func_177230_c()
				val type = when {
					block === Blocks.field_150348_b -> BlockSilverfish.EnumType.STONE
					block === Blocks.field_150347_e -> BlockSilverfish.EnumType.COBBLESTONE
					block === Blocks.field_150417_aV -> {
						// A missing variant falls through to plain stone brick
						val type = state.func_177229_b(BlockStoneBrick.field_176249_a)
						when(type) {
							BlockStoneBrick.EnumType.MOSSY -> BlockSilverfish.EnumType.MOSSY_STONEBRICK
							BlockStoneBrick.EnumType.CRACKED -> BlockSilverfish.EnumType.CRACKED_STONEBRICK
							BlockStoneBrick.EnumType.CHISELED -> BlockSilverfish.EnumType.CHISELED_STONEBRICK
							else -> BlockSilverfish.EnumType.STONEBRICK
						}
					}
					else -> return false
				}
				val pos = hit.func_178782_a()
				// The hit position is overwritten with the silverfish block's default state, with
				// its variant property set to the type chosen above.
				world.func_175656_a(pos, Blocks.field_150418_aU.func_176223_P().func_177226_a(BlockSilverfish.field_176378_a, type))
				return true
			}
			hit.field_72313_a == RayTraceResult.Type.ENTITY && hit.field_72308_g is EntityLivingBase -> {
				val entity = hit.field_72308_g as EntityLivingBase
				if (entity is EntityVillager) {
					val zombieVillager = EntityZombieVillager(world)
					// The zombie is set up from the villager before func_72900_e removes it, so
					// its data is read while the villager is still in the world.
					zombieVillager.func_82149_j(entity)
					world.func_72900_e(entity)
					zombieVillager.func_180482_a(world.func_175649_E(entity.func_180425_c()), null)

					// The villager's Forge profession is copied across, and when the villager's
					// func_70631_g_() holds, the zombie gets func_82227_f(true), the same call the
					// love brew uses on its baby zombie.
					zombieVillager.setForgeProfession(entity.getProfessionForge())
					if (entity.func_70631_g_())
						zombieVillager.func_82227_f(true)
					world.func_72838_d(zombieVillager)
					world.func_175718_b(1016, zombieVillager.func_180425_c(), 0)
				} else {
					// The damage source is built from the struck entity and the caster, which may
					// be null; an enhanced brew deals 4 instead of 1.
					entity.func_70097_a(DamageSource.func_76356_a(entity, caster), (if (enhanced) 4 else 1).toFloat())
					// Every non-villager living target gets the same effect, with duration 100 and
					// amplifier 8, whether or not the brew is enhanced.
					entity.func_70690_d(PotionEffect(MobEffects.field_76421_d, 100, 8))
				}
				return true
			}
			else -> return dropItem(world, hit)
		}
	}
}
