/*
 * Holds a sacrifice charge count together with a list of creature abilities.
 */
package net.syvatro.witchery.infusion.creature

class CreaturePower(val sacrificeCharges: Int, val abilities: List<CreatureAbility>)
