/*
 * Adapts a WitcherySimpleRegistry to RegistryWrapper; register only queues the registrar on
 * WitcheryResurrected.deferredRegistrars for later handling.
 */
package net.syvatro.witchery.util

import net.syvatro.witchery.WitcheryResurrected

@JvmInline
internal value class SimpleRegistryWrapper<K, T>(override val registry: WitcherySimpleRegistry<K, T>) :
    RegistryWrapper<K, T> {
    override fun register(registrar: WitcheryContentRegistrar<K, T>) {
        WitcheryResurrected.deferredRegistrars.add(registrar)
    }
}
