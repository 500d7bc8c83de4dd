/*
 * Night-only villager AI that walks a villager back to its stored home point of interest or gives
 * that home up. shouldExecute starts only for a villager with a home and no walk target, and opens
 * the base class's timed window. startExecuting then sets a walk target, or releases the point of
 * interest and clears the home when it lies in another dimension, is out of reach, or an old
 * failure is on record.
 */
package net.syvatro.witchery.entity.villager

import kotlin.math.abs

import net.minecraft.entity.ai.RandomPositionGenerator
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.util.GlobalPos
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.util.math.Vec3i
import net.syvatro.witchery.extensions.VillagerExtendedData
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.world.gen.structure.PointOfInterests

class EntityAIVIllagerWalkHome(villager: EntityVillager) : EntityAIVillagerBehavior(villager, true) {
    override fun shouldExecute(): Boolean {
        if (!super.shouldExecute())
            return false

        if (villagerEx.walkTarget == null && villagerEx.home != null) {
            setReady()

            return true
        }

        return false
    }

    private fun dropPOI(villagerEx: VillagerExtendedData) {
        villagerEx.home?.let {
            villager.server?.let { server ->
                PointOfInterests.release(server.getWorld(it.dimension), it.pos)
            }
        }
        villagerEx.home = null
        // The failure time feeds tiredOfTryingToFindTarget later; the home is cleared even when no
        // server is available to release the point.
        villagerEx.lastFailedTargetWalk = world.totalWorldTime
    }

    override fun startExecuting() {
        villagerEx.home?.let {
            if (wrongDimension(it) || tiredOfTryingToFindTarget()) {
                dropPOI(villagerEx)
            } else if (tooFar(it)) {
                // Up to 1,000 positions are sampled with the home block's center as reference,
                // stopping at the first one within 150 blocks Manhattan of the villager.
                var pos: BlockPos? = null
                var i = 0

                while (i < 1_000) {
                    if (pos != null && !tooFar(GlobalPos.of(world.provider.dimension, pos)))
                        break

                    val vec3d = RandomPositionGenerator.func_75464_a(villager, 15, 7,
                            Vec3d(it.pos.x + 0.5, it.pos.y + 0.5, it.pos.z + 0.5))

                    pos = if (vec3d != null) BlockPos(vec3d) else null

                    i++
                }

                // A missing or too distant last sample means no sample was accepted.
                if (pos == null || tooFar(GlobalPos.of(world.provider.dimension, pos))) {
                    dropPOI(villagerEx)
                } else {
                    villagerEx.walkTarget = pos
                }
            } else {
                // A squared distance of at most 1 means the villager is on the home block or one
                // block off along a single axis.
                if (!closeEnough(it)) {
                    villagerEx.walkTarget = it.pos
                }
            }
        }
    }

    private fun distManhattan(pos: BlockPos, other: Vec3i) = (abs(other.x - pos.x) + abs(other.y - pos.y) + abs(other.z - pos.z))
    /**
     * True only when a failure was recorded more than 1200 ticks ago; with no record it is false.
     */
    private fun tiredOfTryingToFindTarget() = WitcheryDataExtensions.VILLAGER.get(villager).lastFailedTargetWalk?.let { world.totalWorldTime - it > 1200L } == true
    /**
     * Manhattan distance, e.g. home (100,64,0) and villager (0,64,60) give 100+0+60 = 160, which
     * exceeds 150.
     */
    private fun tooFar(globalPos: GlobalPos) = distManhattan(globalPos.pos, villager.pos) > 150
    private fun wrongDimension(globalPos: GlobalPos) = globalPos.dimension != world.provider.dimension

    private fun closeEnough(globalPos: GlobalPos) =
            globalPos.dimension == world.provider.dimension && globalPos.pos.distanceSq(villager.pos) <= 1
}
