package net.syvatro.witchery.brewing.action

/**
 * A modifier the brew book lists by name.
 */
interface NamedModifier {
    val name: String
}
