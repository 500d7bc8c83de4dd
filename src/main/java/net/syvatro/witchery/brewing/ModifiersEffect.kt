package net.syvatro.witchery.brewing

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.Vec3d

/**
 * The modifiers an effect is applied with. The scaling factors come from how the brew reached the
 * target (1 for a direct hit or a drink); strength and duration are raised by the upgrade actions
 * that come before an effect in the brew, and reset once that effect has been applied.
 */
class ModifiersEffect(
        @JvmField val powerScalingFactor: Double,
        @JvmField val durationScalingFactor: Double,
        @JvmField val isGlancing: Boolean,
        @JvmField val impactLocation: Vec3d?,
        @JvmField val ritualised: Boolean,
        @JvmField val covenSize: Int,
        @JvmField val caster: EntityPlayer?
) {
    /**
     * Takes ritualised, the coven size and the caster from the impact.
     */
    constructor(powerScalingFactor: Double, durationScalingFactor: Double, isGlancing: Boolean, impactLocation: Vec3d?, impactModifiers: ModifiersImpact) :
            this(powerScalingFactor, durationScalingFactor, isGlancing, impactLocation, impactModifiers.ritualised, impactModifiers.covenSize, impactModifiers.thrower)

    @JvmField
    val strength = UpgradableModifier()

    @JvmField
    val duration = UpgradableModifier()

    /**
     * The effect levels this application has used; effects beyond its capacity are skipped.
     */
    @JvmField
    val effectLevel = EffectLevelCounter()

    @JvmField
    var inverted = false

    @JvmField
    var noParticles = false

    @JvmField
    var disableBlockTarget = false

    @JvmField
    var disableEntityTarget = false

    /**
     * Set per target, for instance by a gas mask against a gas brew; negative potions then leave
     * it alone.
     */
    @JvmField
    var protectedFromNegativePotions = false

    /**
     * Lifts the cap on potion amplifiers (see PotionBrewEffect).
     */
    @JvmField
    var powerCeilingDisabled = false

    /**
     * Lifts the cap on strength.
     */
    @JvmField
    var strengthCeilingDisabled = false

    /**
     * Taken off the strength, for instance once per block a liquid brew has flowed.
     */
    @JvmField
    var strengthPenalty = 0

    /**
     * The strength the next effect works with: the upgrades less the penalty, never below 0, and
     * at most STRENGTH_CEILING unless the ceiling was lifted.
     */
    fun getStrength(): Int {
        val value = Math.max(strength.value - strengthPenalty, 0)
        return if (strengthCeilingDisabled) value else Math.min(value, STRENGTH_CEILING)
    }

    /**
     * Each duration upgrade adds the base duration once more, and the whole is scaled by how the
     * brew reached the target: base 200 with one upgrade at factor 0.5 gives 200. Never below 1.
     */
    fun getModifiedDuration(baseDuration: Int) = Math.max(Math.round(baseDuration * (1 + duration.value) * durationScalingFactor).toInt(), 1)

    /**
     * Clears what belonged to the effect just applied, so the next effect starts from its own
     * upgrades.
     */
    fun reset() {
        strength.reset()
        duration.reset()
        inverted = false
        disableBlockTarget = false
        disableEntityTarget = false
    }

    companion object {
        const val STRENGTH_CEILING = 3
    }
}
