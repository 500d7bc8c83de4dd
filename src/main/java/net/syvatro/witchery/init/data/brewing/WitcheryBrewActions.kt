/*
 * Registers the brew action serializers in BrewActionSerializer.REGISTRY through add0, each under
 * a string key. No name argument is passed to the base. None of these properties has @JvmField, so
 * Java code reaches them through getters.
 */
package net.syvatro.witchery.init.data.brewing

import net.syvatro.witchery.brewing.action.BrewActionRitual
import net.syvatro.witchery.brewing.action.BrewActionRitualEntityTarget
import net.syvatro.witchery.brewing.action.BrewActionSerializer
import net.syvatro.witchery.brewing.action.CapacityBrewAction
import net.syvatro.witchery.brewing.action.DispersalBrewAction
import net.syvatro.witchery.brewing.action.EffectBrewAction
import net.syvatro.witchery.brewing.action.EffectModifierBrewAction
import net.syvatro.witchery.brewing.action.IncrementBrewAction
import net.syvatro.witchery.brewing.action.QuaffingSpeedBrewAction
import net.syvatro.witchery.brewing.action.SetColorBrewAction
import net.syvatro.witchery.brewing.action.SetLocationBrewAction
import net.syvatro.witchery.brewing.action.SimpleActionSerializer
import net.syvatro.witchery.brewing.action.UpgradeBrewAction
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcheryBrewActions : WitcheryNamespacedInitializer<BrewActionSerializer<*>>(BrewActionSerializer.REGISTRY) {
    /**
     * SimpleActionSerializer takes a constructor reference rather than an instance, so it receives
     * the action's constructor as a function value.
     */
    val SET_LOCATION = add0("set_location", SimpleActionSerializer(::SetLocationBrewAction))

    val TRIGGER_RITUAL = add0("trigger_ritual", SimpleActionSerializer(::BrewActionRitual))

    val SET_VICTIM = add0("set_victim", SimpleActionSerializer(::BrewActionRitualEntityTarget))

    /**
     * Without parentheses, CapacityBrewAction.Serializer names an existing object rather than
     * building one; MODIFIER, SPEED and EFFECT work the same way.
     */
    val CAPACITY = add0("capacity", CapacityBrewAction.Serializer)

    /**
     * POWER and DURATION share one serializer class and differ only in the flag: true for power,
     * false for duration.
     */
    val POWER = add0("power", UpgradeBrewAction.Serializer(true))

    val DURATION = add0("duration", UpgradeBrewAction.Serializer(false))

    val MODIFIER = add0("modifier", EffectModifierBrewAction.Serializer)

    val SPEED = add0("speed", QuaffingSpeedBrewAction.Serializer)

    /**
     * SET_COLOR and DISPERSAL call a constructor, so each builds its own serializer here.
     */
    val SET_COLOR = add0("set_color", SetColorBrewAction.Serializer())

    val DISPERSAL = add0("dispersal", DispersalBrewAction.Serializer())

    /**
     * EXTENT and LINGER repeat the flag pattern with IncrementBrewAction.Serializer: true for
     * extent, false for linger.
     */
    val EXTENT = add0("extent", IncrementBrewAction.Serializer(true))

    val LINGER = add0("linger", IncrementBrewAction.Serializer(false))

    val EFFECT = add0("effect", EffectBrewAction.Serializer)
}
