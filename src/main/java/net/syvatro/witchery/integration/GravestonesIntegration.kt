/*
 * Integration whose mod disallows recovering items on death.
 */
package net.syvatro.witchery.integration

class GravestonesIntegration(modId: String) : WitcheryIntegration(modId) {
    override fun disallowsDeathItemRecovery() = true
}
