/*
 * Finds and claims a bed for a villager that has no home. func_75250_a spaces runs with
 * nextScheduledStart: the first run comes 0–19 after the first check and each later run 20–39
 * after the previous one. func_75249_e asks PointOfInterests for beds within 48 that pass a
 * backoff predicate, tries paths to the nearest five, and claims the first reachable one with
 * PointOfInterests.take before storing it as home. When none of the five is reachable, each gets a
 * JitteredLinearRetry entry in batchCache, keyed by the position as a long, so it is skipped until
 * its delay ends.
 */
package net.syvatro.witchery.entity.villager

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.pathfinding.Path
import net.minecraft.util.GlobalPos
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.world.gen.structure.PointOfInterests
import java.util.Random
import java.util.function.Predicate

class EntityAIVillagerSetHome(villager: EntityVillager) :
    EntityAIVillagerBehavior(villager, false) {
    /**
     * 0 means unscheduled; the first check only schedules and returns false.
     */
    private var nextScheduledStart: Long = 0
    private val batchCache: Long2ObjectOpenHashMap<JitteredLinearRetry> = Long2ObjectOpenHashMap()

    override fun func_75250_a(): Boolean {
        if (!super.func_75250_a()) {
            return false
        } else {
            val time = world.func_82737_E()

            if (villagerEx.home != null) {
                return false
            } else {
                this.setReady()
                if (nextScheduledStart == 0L) {
                    nextScheduledStart = time + world.field_73012_v.nextInt(20)
                    return false
                }
                if (time < nextScheduledStart) return false
                return true
            }
        }
    }

    override fun func_75249_e() {
        val time = world.func_82737_E()
        nextScheduledStart = time + 20 + world.field_73012_v.nextInt(20)
        // Drops entries last attempted 400 or more ago, so such beds count as new again.
        batchCache.long2ObjectEntrySet().removeIf { !it.value.isStillValid(time) }
        // Skips beds that recently failed and are still waiting for their retry
        val predicate = Predicate<BlockPos> {
            // Unknown beds pass. A cached bed passes only once its retry time arrives, and passing
            // records a new attempt, which lengthens its next delay.
            val jitteredLinearRetry = batchCache[it.func_177986_g()]
            when {
                jitteredLinearRetry == null -> true
                !jitteredLinearRetry.shouldRetry(time) -> false
                else -> {
                    jitteredLinearRetry.markAttempt(time)
                    true
                }
            }
        }
        val sortedPOIs = PointOfInterests.getSortedBeds(world, villager.func_180425_c(), predicate, 48)
        // toSet keeps insertion order, so candidates stay nearest first.
        val candidates = sortedPOIs.take(5).toSet()
        var path: Path? = null
        var bed: BlockPos? = null

        for (pos in candidates) {
            path = villager.func_70661_as().func_179680_a(pos)
            if (path != null) {
                bed = pos
                break
            }
        }

        if (path != null && bed != null) {
            // If take fails, nothing is cached, so the bed can be tried again on the next run.
            val taken = PointOfInterests.take(world, bed)
            if (taken) {
                val villagerEx = WitcheryDataExtensions.VILLAGER[villager]
                villagerEx.home = GlobalPos.of(world.field_73011_w.dimension, bed)
                world.func_72960_a(villager, 14.toByte())
                batchCache.clear()
            }
        } else {

            for (curBed in candidates) {
                // computeIfAbsent leaves the delay of an existing entry untouched.
                batchCache.computeIfAbsent(curBed.func_177986_g()) {
                    JitteredLinearRetry(world.field_73012_v, time)
                }
            }
        }
    }

    /**
     * Each attempt adds 40–79 to the delay, capped at 400. Example: the first attempt draws 50,
     * giving a delay of 50; the second draws 60, so the delay becomes 110 and the retry comes at
     * time+110.
     */
    private class JitteredLinearRetry(private val random: Random, time: Long) {
        private var previousAttemptTimestamp: Long = 0
        private var nextScheduledAttemptTimestamp: Long = 0
        private var currentDelay = 0

        init {
            this.markAttempt(time)
        }

        fun markAttempt(time: Long) {
            this.previousAttemptTimestamp = time

            val delay = this.currentDelay + random.nextInt(40) + 40
            this.currentDelay = delay.coerceAtMost(400)

            this.nextScheduledAttemptTimestamp = time + this.currentDelay
        }

        fun isStillValid(time: Long): Boolean {
            return time - this.previousAttemptTimestamp < 400L
        }

        fun shouldRetry(time: Long): Boolean {
            return time >= this.nextScheduledAttemptTimestamp
        }
    }
}
