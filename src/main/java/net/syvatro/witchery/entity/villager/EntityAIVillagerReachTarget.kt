/*
 * Moves a villager toward villagerEx.walkTarget. func_75250_a takes up a target, plans a route
 * with tryComputePath and records lastTargetPos. func_75249_e hands the stored path and
 * speedModifier to the navigator, and func_75246_d replans when the target moves. func_75253_b
 * keeps the task going while the navigator still has a path and the villager is more than one
 * Manhattan block from the target. func_75251_c clears the target and path, and adds a random
 * cooldown when navigation ended short of the target. tryComputePath writes path and speedModifier
 * and the other methods read them, so it must run before func_75249_e.
 */
package net.syvatro.witchery.entity.villager

import net.minecraft.entity.EntityCreature
import net.minecraft.entity.ai.RandomPositionGenerator
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.pathfinding.Path
import net.minecraft.pathfinding.PathNavigate
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.util.math.Vec3i

class EntityAIVillagerReachTarget(villager: EntityVillager) :
    EntityAIVillagerBehavior(villager, true, 150, 250) {
    /**
     * Set to 0..39 by func_75251_c, then lowered by one on each func_75250_a call made while a
     * walk target exists.
     */
    private var remainingCooldown = 0
    /**
     * Written by tryComputePath and func_75246_d, handed to the navigator by func_75249_e, and
     * cleared by func_75251_c.
     */
    private var path: Path? = null
    /**
     * Target position that the current path was planned for; func_75246_d compares it with the
     * live target to decide whether to replan.
     */
    private var lastTargetPos: BlockPos? = null
    private var speedModifier = 0f

    init {
        func_75248_a(7)
    }

    override fun func_75250_a(): Boolean {
        if (!super.func_75250_a()) {
            return false
        } else if (villagerEx.walkTarget == null) {
            return false
        } else {
            this.setReady()

            if (remainingCooldown > 0) {
                remainingCooldown--
                return false
            } else {
                val walkTarget = villagerEx.walkTarget!!
                // A target already within one Manhattan block is dropped without planning a path,
                // and so is a target that cannot be planned.
                val reachedDestination = this.reachedTarget(walkTarget)

                if (!reachedDestination && this.tryComputePath(walkTarget)) {
                    lastTargetPos = walkTarget
                    return true
                } else {
                    villagerEx.walkTarget = null
                    // Only arrival clears lastFailedTargetWalk; after a planning failure, the time
                    // stored by tryComputePath is kept.
                    if (reachedDestination) {
                        villagerEx.lastFailedTargetWalk = null
                    }
                    return false
                }
            }
        }
    }

	override fun func_75253_b(): Boolean {
        if (!super.func_75253_b()) {
            return false
        } else if (path != null && lastTargetPos != null) {
            val navigation = villager.func_70661_as()
            val flag = !navigation.func_75500_f() && villagerEx.walkTarget != null && !this.reachedTarget(
                villagerEx.walkTarget!!
            )
            return flag
        } else {
            return false
        }
    }

    override fun func_75251_c() {
        if (villagerEx.walkTarget != null && !this.reachedTarget(villagerEx.walkTarget!!) && villager.func_70661_as()
                .func_75500_f()
        ) {
            // Navigation finished but the target is still farther than one block, so the task
            // stays idle for 0 to 39 further checks.
            remainingCooldown = world.field_73012_v.nextInt(40)
        }

        villager.func_70661_as().func_75499_g()
        villagerEx.walkTarget = null
        path = null
    }

	override fun func_75249_e() {
        villager.func_70661_as().func_75484_a(path, speedModifier.toDouble())
    }

	override fun func_75246_d() {
        val pathNavigate: PathNavigate = villager.func_70661_as()
        val pathFromNavigate = pathNavigate.func_75505_d()

        // Keeps path in step with the path the navigator is following now.
        if (path != pathFromNavigate) {
            path = pathFromNavigate
        }

        if (pathFromNavigate != null && lastTargetPos != null) {
            val blockpos = villagerEx.walkTarget!!
            val minDistance = 4

            // Replans only when the target has moved more than 4, as measured by func_177951_i,
            // from the position the current path was built for.
            if (blockpos.func_177951_i(lastTargetPos!!) > minDistance.toDouble() && this.tryComputePath(blockpos)) {
                lastTargetPos = blockpos
                this.func_75249_e()
            }
        }
    }

    /**
     * Returns its result through the path and speedModifier fields as well as the Boolean. It
     * returns true only when a path exists to the target itself or, failing that, to a random spot
     * toward it. lastFailedTargetWalk is cleared on arrival or success and is set only on the
     * first failure, so it keeps the time when failures began.
     */
    private fun tryComputePath(walkTarget: BlockPos): Boolean {
        path = villager.func_70661_as().func_179680_a(walkTarget)
        speedModifier = 0.5f

        if (this.reachedTarget(walkTarget)) {
            villagerEx.lastFailedTargetWalk = null
            return false
        } else {
            val isPathValid = path != null
            if (isPathValid) {
                villagerEx.lastFailedTargetWalk = null
            } else if (villagerEx.lastFailedTargetWalk == null) {
                villagerEx.lastFailedTargetWalk = world.func_82737_E()
            }

            if (path != null) {
                return true
            } else {
                // No direct path: try a random position towards the target instead
                val vec3d = RandomPositionGenerator
                    .func_75464_a(
                        villager as EntityCreature, 10, 7,
                        Vec3d(
                            walkTarget.func_177958_n() + 0.5,
                            walkTarget.func_177956_o() + 0.5,
                            walkTarget.func_177952_p() + 0.5
                        )
                    )

                // A null from the generator means no spot was found; otherwise success depends on
                // reaching that spot, so the villager may walk somewhere short of the target.
                return if (vec3d == null) {
                    false
                } else {
                    path = villager.func_70661_as().func_75488_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c)
                    path != null
                }
            }
        }
    }
    
    /**
     * Example: from (0,64,0) to (1,65,-2) the sum is 1+1+2 = 4.
     */
    private fun distManhattan(from: BlockPos, other: Vec3i): Int {
        return Math.abs(other.func_177958_n() - from.func_177958_n()) + Math.abs(other.func_177956_o() - from.func_177956_o()) + Math.abs(other.func_177952_p() - from.func_177952_p())
    }

    /**
     * Reached means the villager's block is the target itself or one of its six face neighbours.
     */
    private fun reachedTarget(walkTarget: BlockPos): Boolean {
        return this.distManhattan(walkTarget, villager.func_180425_c()) <= 1
    }
}
