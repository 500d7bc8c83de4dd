/*
 * Digging projectile. On a block hit it passes the hit, the caster and the effect level to
 * applyBlockEffect. For each position it is given, it removes a block made of one of seven listed
 * materials and drops that block's items.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.block.material.Material
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect

class DefodioSymbolEffect : ProjectileSymbolEffect(3) {
    init {
        color = 0x3D291C
        size = 2.5f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        if (hit.field_72313_a != RayTraceResult.Type.BLOCK)
            return

        applyBlockEffect(world, caster, hit, spell.effectLevel) { pos, state ->
            val material = state.func_185904_a()
            if (material == Material.field_151571_B || material == Material.field_151596_z
                || material == Material.field_151578_c || material == Material.field_151577_b || material == Material.field_151588_w
                || material == Material.field_151576_e || material == Material.field_151595_p) {
                // The state was read before removal, so the drop, with fortune 0, comes from the
                // original block and not from air.
                world.func_175698_g(pos)
                state.func_177230_c().func_176226_b(world, pos, state, 0)
            }
        }
    }
}
