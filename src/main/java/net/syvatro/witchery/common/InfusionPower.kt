/*
 * Holds an infusion type together with its current and maximum power values.
 */
package net.syvatro.witchery.common

import net.syvatro.witchery.infusion.Infusion

data class InfusionPower(val infusionType: Infusion, val currentPower: Int, val maxPower: Int)
