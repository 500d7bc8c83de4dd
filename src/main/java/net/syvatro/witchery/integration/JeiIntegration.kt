package net.syvatro.witchery.integration

import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.integration.jei.JeiWitcheryPlugin

class JeiIntegration : WitcheryIntegration("jei") {
    /**
     * JEI runs only on the client; there the plugin joins JEI's plugin list before JEI starts
     * them at the end of loading.
     */
    override fun init() {
        if (WitcheryResurrected.isClient()) {
            JeiWitcheryPlugin.load()
        }
    }
}
