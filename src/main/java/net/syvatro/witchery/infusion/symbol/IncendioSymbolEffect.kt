/*
 * Sets fire with the spell. Level 1 burns one struck entity or places one fire block at the struck
 * face, lighting wicker bundles and braziers instead where it can; higher levels burn every other
 * entity in range and put fire on top of blocks.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.util.EntityDamageSourceIndirect
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.block.BlockBrazier
import net.syvatro.witchery.block.BlockWickerBundle
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.util.BlockUtil

class IncendioSymbolEffect : ProjectileSymbolEffect() {
    init {
        color = 0xFF3037
        size = 2f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        // Level 1 gives radius 0 and takes the single-target branch; level 2 gives 3 and level 3
        // gives 6.
        val radius = (spell.effectLevel - 1).toDouble() * 3
        val level = spell.effectLevel
        if (radius == 0.0) {
            if (hit.typeOfHit == RayTraceResult.Type.ENTITY) {
                // One second of fire plus 0.1 fire damage, credited to the caster through the
                // spell entity.
                hit.entityHit.setFire(1)
                hit.entityHit.attackEntityFrom(
                    EntityDamageSourceIndirect("onFire", spell, caster).setFireDamage(),
                    0.1f
                )
            } else if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
                val hitBlock = BlockUtil.getBlock(world, hit)

                if (hitBlock.block is BlockWickerBundle) {
                    // A failed wicker ignition falls through to placing ordinary fire; a brazier
                    // returns either way.
                    if (BlockWickerBundle.tryIgniteMan(world, hit.blockPos, caster.rotationYaw)) {
                        return
                    }
                } else if (hitBlock.block === WitcheryBlocks.BRAZIER) {
                    BlockBrazier.tryIgnite(world, hit.blockPos)
                    return
                }

                var pos = hit.blockPos.offset(hit.sideHit)
                // Fire goes in the neighbour on the struck face. When a block without a solid top
                // is hit from above, pos moves back down onto the hit block itself, so the fire
                // replaces it.
                if (!world.getBlockState(hit.blockPos).isSideSolid(
                        world,
                        hit.blockPos,
                        EnumFacing.UP
                    ) && hit.sideHit == EnumFacing.UP
                ) {
                    pos = pos.down()
                }

                world.setBlockState(pos, Blocks.FIRE.defaultState)
            }
        } else {
            applyEntityEffect(world, caster, hit, spell, radius) { actor, target ->
                if (target != actor) {
                    // Entities burn for as many seconds as the spell level.
                    target.setFire(level)
                }
            }

            if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
                val side = hit.sideHit

                // Fire is only placed for hits on the top face, and only where the space above a
                // position is air.
                applyBlockEffect(world, caster, hit, level) { pos, _ ->
                    if (side == EnumFacing.UP && world.isAirBlock(pos.up())) {
                        world.setBlockState(pos.up(), Blocks.FIRE.defaultState)
                    }
                }
            }
        }
    }


}
