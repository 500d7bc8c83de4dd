/*
 * Removes breakable blocks in a small stack of discs around a struck block, and hurts a struck
 * living entity and wears down its gear. On a block hit, impact calls meltObsidian once per layer.
 * meltObsidian traces a midpoint circle and hands each mirrored row to meltLine, which removes
 * blocks and returns how much obsidian it took. The summed count comes back as one obsidian drop.
 * On an entity hit, living targets take damage and each slot in PotionIllFitting.SLOTS goes
 * through damageEquipment, while anything else gets the brew dropped back as an item.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.potion.PotionIllFitting
import net.syvatro.witchery.util.EarthItems
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.isBlockBreakable
import net.syvatro.witchery.util.rangeTo
class ItemErosionBrew : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean,
    ): Boolean {
        if (hit.field_72313_a == RayTraceResult.Type.BLOCK) {
            // An unbreakable hit block stops the whole effect, so nothing around it is touched
            // either.
            if (!world.isBlockBreakable(hit.func_178782_a())) {
                return true
            }

            var obsidianMelted = 0

            // This builds five layers: offset 0 at the hit block with radius 2, offsets 1 above
            // and below with radius 1, and offsets 2 above and below with radius 0, which is a
            // single block each.
            for (i in 2 downTo 0) {
                val offset = 2 - i

                val top = hit.func_178782_a().func_177981_b(offset)
                obsidianMelted += meltObsidian(world, projectile, top, i)

                if (offset != 0) {
                    val bottom = hit.func_178782_a().func_177979_c(offset)
                    obsidianMelted += meltObsidian(world, projectile, bottom, i)
                }
            }

            // All counted obsidian spawns as one stack, placed at the hit block's centre by the
            // +0.5 terms.
            if (obsidianMelted > 0) {
                world.func_72838_d(
                    EntityItem(
                        world,
                        hit.func_178782_a().func_177958_n() + 0.5,
                        hit.func_178782_a().func_177956_o() + 0.5,
                        hit.func_178782_a().func_177952_p() + 0.5,
                        ItemStack(Blocks.field_150343_Z, obsidianMelted),
                    ),
                )
            }
        } else if (hit.field_72313_a == RayTraceResult.Type.ENTITY) {
            // A non-living hit gives back one of this brew as an item at the entity's position and
            // returns false.
            if (hit.field_72308_g !is EntityLivingBase) {
                world.func_72838_d(
                    EntityItem(
                        world,
                        hit.field_72308_g.field_70165_t,
                        hit.field_72308_g.field_70163_u,
                        hit.field_72308_g.field_70161_v,
                        ItemStack(this),
                    ),
                )

                return false
            }
            val entityLivingBase = hit.field_72308_g as EntityLivingBase
            val damage = if (enhanced) 10.0f else 8.0f

            // Enhanced throws deal 10 instead of 8, and the source is built from the hit entity
            // and the caster, which may be null.
            entityLivingBase.func_70097_a(DamageSource.func_76356_a(hit.field_72308_g, caster), damage)

            for (slot in PotionIllFitting.SLOTS) {
                val item = entityLivingBase.func_184582_a(slot)

                damageEquipment(item, caster)
            }
        }

        return true
    }

    // Midpoint circle: each layer is filled as horizontal lines between mirrored points
    private fun meltObsidian(
        world: World,
        projectile: EntityWitchProjectile,
        pos: BlockPos,
        radius: Int,
    ): Int {
        // Worked example, radius 2: the first pass covers row z=0 from x -2 to 2 and the points
        // (0,±2). After z becomes 1 the error is 2, so the next pass fills rows ±1 across five
        // blocks and rows ±2 from -1 to 1. x then drops to 1 and the loop ends, giving 21
        // positions.
        var x = radius
        var z = 0
        var radiusError = 1 - x
        var obsidianMelted = 0

        // Radius 0 still runs one pass, so the centre is scanned four times, and only the first
        // scan can remove and count it.
        while (x >= z) {
            obsidianMelted += meltLine(world, projectile, pos.func_177982_a(-x, 0, z), pos.func_177982_a(x, 0, z))
            obsidianMelted += meltLine(world, projectile, pos.func_177982_a(-z, 0, x), pos.func_177982_a(z, 0, x))
            obsidianMelted += meltLine(world, projectile, pos.func_177982_a(-x, 0, -z), pos.func_177982_a(x, 0, -z))
            obsidianMelted += meltLine(world, projectile, pos.func_177982_a(-z, 0, -x), pos.func_177982_a(z, 0, -x))

            z++

            if (radiusError < 0) {
                radiusError += 2 * z + 1
            } else {
                x--
                radiusError += 2 * (z - x + 1)
            }
        }

        return obsidianMelted
    }

    private fun meltLine(
        world: World,
        projectile: EntityWitchProjectile,
        start: BlockPos,
        end: BlockPos,
    ): Int {
        var obsidianMelted = 0

        for (pos in start.rangeTo(end)) {
            val state = world.func_180495_p(pos)

            // Obsidian is counted here only when the check below removes it, so a row scanned
            // twice by the mirroring does not count it again.
            if (state.func_177230_c() === Blocks.field_150343_Z && world.isBlockBreakable(pos, state) && state.func_185917_h()) {
                obsidianMelted++
            }

            // Each removed block gets its own splash burst, placed at the projectile rather than
            // at the block.
            if (world.isBlockBreakable(pos, state) && state.func_185917_h()) {
                world.func_175698_g(pos)

                world.addNewParticles(
                    EnumParticleTypes.WATER_SPLASH,
                    projectile.field_70165_t,
                    projectile.field_70163_u,
                    projectile.field_70161_v,
                    0.0,
                    20,
                )
            }
        }

        return obsidianMelted
    }

    private fun damageEquipment(
        stack: ItemStack,
        caster: EntityLivingBase?,
    ) {
        // Only damageable stacks that EarthItems matches are worn, and with a caster the 100
        // damage goes through the overload that takes the entity.
        if (!stack.func_77984_f() || !EarthItems.instance().isMatch(stack)) {
            return
        }

        if (caster != null) {
            stack.func_77972_a(100, caster)
        } else {
            // Without a caster, the overload that takes field_77697_d and no entity is used, and a
            // broken stack is shrunk here.
            if (stack.func_96631_a(100, field_77697_d, null)) {
                stack.func_190918_g(1)
            }
        }
    }
}
