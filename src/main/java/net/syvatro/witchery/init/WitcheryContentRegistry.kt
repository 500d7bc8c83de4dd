package net.syvatro.witchery.init

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.RegistryWrapper
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * A WitcheryNamespacedInitializer of the witchery namespace: entries are added by name, given as
 * suppliers, and a given configName names the config module that can switch them off.
 */
open class WitcheryContentRegistry<T : Any>(wrapper: RegistryWrapper<ResourceLocation, T>, configName: String? = null) :
        WitcheryNamespacedInitializer<T>(wrapper, name = configName)
