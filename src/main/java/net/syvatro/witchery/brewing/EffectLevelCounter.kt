package net.syvatro.witchery.brewing

/**
 * Counts the effect levels of a brew. Capacity actions raise how many levels the brew can hold (up
 * to their ceiling), and each effect takes its levels from what is left.
 */
class EffectLevelCounter {
    private var capacity = BASE_CAPACITY
    private var used = 0

    /**
     * Raises the capacity by increment while it is below ceiling, never past the ceiling. With
     * capacity 1, increment 2 and ceiling 2 the capacity becomes 2.
     */
    fun increaseLevel(increment: Int, ceiling: Int) {
        if (capacity < ceiling) {
            capacity = Math.min(capacity + increment, ceiling)
        }
    }

    /**
     * Takes levels from the remaining capacity; returns false and takes nothing when too few are
     * left.
     */
    fun tryConsumeLevel(levels: Int): Boolean {
        if (used + levels > capacity) {
            return false
        }

        used += levels
        return true
    }

    fun hasEffects() = used > 0

    fun usedCapacity() = used

    fun reset() {
        capacity = BASE_CAPACITY
        used = 0
    }

    /**
     * A brew trains bottling skill up to SKILL_PER_LEVEL for each effect level it holds, so a brew
     * of two levels trains a skill below 60.
     */
    fun canIncreasePlayerSkill(currentSkill: Int) = currentSkill < used * SKILL_PER_LEVEL

    companion object {
        /**
         * A plain cauldron holds one effect level before any capacity ingredient is added.
         */
        const val BASE_CAPACITY = 1
        const val SKILL_PER_LEVEL = 30
    }
}
