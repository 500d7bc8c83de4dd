/*
 * Launches a yellow half-size projectile that leaves a glow globe where it strikes a block;
 * hitting an entity does nothing.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.block.material.Material
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.init.WitcheryBlocks

class LumosSymbolEffect : ProjectileSymbolEffect() {
    init {
        color = 0xFFFF3A
        size = 0.5f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
            // The globe goes into the space in front of the struck face, not into the struck
            // block. It only replaces air or snow, so any other block in that space stops it.
            val hitPos = hit.blockPos.offset(hit.sideHit)
            val state = world.getBlockState(hitPos)

            val material = state.material
            if (material == Material.AIR || material == Material.SNOW) {
                world.setBlockState(hitPos, WitcheryBlocks.GLOW_GLOBE.defaultState)
            }
        }
    }
}
