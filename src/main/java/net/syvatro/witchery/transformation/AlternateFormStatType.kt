/*
 * Named stat keys for form modifiers. Each instance registers itself by name when it is created.
 * Equality and hashing use only the name, so two instances with the same name act as one map key.
 */
package net.syvatro.witchery.transformation

import net.syvatro.witchery.registry.WitcheryIdentityRegistry

class AlternateFormStatType(private val name: String) {
    init {
        REGISTRY[name] = this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AlternateFormStatType) {
            return false
        }

        return name == other.name
    }

    override fun hashCode() = name.hashCode()

    companion object {
        // Must stay declared above the constants. Companion properties initialise in order, and
        // each constant's init writes into this registry.
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<String, AlternateFormStatType>()

        @JvmField
        val DAMAGE = AlternateFormStatType("damage")

        @JvmField
        val SPEED = AlternateFormStatType("speed")

        @JvmField
        val HEALTH = AlternateFormStatType("health")

        @JvmField
        val RESISTANCE = AlternateFormStatType("resistance")

        @JvmField
        val JUMP = AlternateFormStatType("jump")

        @JvmField
        val LEAP = AlternateFormStatType("leap")

        @JvmField
        val FALL = AlternateFormStatType("fall")

        @JvmField
        val DAMAGE_PERCENTAGE = AlternateFormStatType("damage_percentage")
    }
}
