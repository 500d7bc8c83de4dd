package net.syvatro.witchery.brewing

import net.minecraft.util.math.BlockPos

/**
 * The state of one ritual pulse: where it acts (the cauldron until a location action moves it),
 * the coven helping, the pulse count and the status the effects report.
 */
class ModifiersRitual(
        private var target: BlockPos,
        private var dimension: Int,
        @JvmField val covenSize: Int,
        @JvmField val pulses: Int,
        @JvmField val leonard: Boolean
) {
    @JvmField
    var taglockUsed = false

    /**
     * Complete unless an effect reports otherwise, so a ritual that sets nothing ends after one
     * pulse.
     */
    private var ritualStatus = RitualStatus.success(true)

    fun getTarget() = target

    fun getDimension() = dimension

    fun setTarget(target: BlockPos, dimension: Int) {
        this.target = target
        this.dimension = dimension
    }

    fun getRitualStatus() = ritualStatus

    fun setRitualStatus(status: RitualStatus) {
        ritualStatus = status
    }
}
