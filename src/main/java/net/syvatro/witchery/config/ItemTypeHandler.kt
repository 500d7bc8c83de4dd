/*
 * Config items are kept by registry id; an id the registry does not know reads as air.
 */
package net.syvatro.witchery.config

import net.minecraft.init.Items
import net.minecraft.item.Item
import net.syvatro.witchery.registry.RegistryWrappers

object ItemTypeHandler : RegisteredTypeHandler<Item>(RegistryWrappers.ITEMS) {
    override val defaultValue: Item
        get() = Items.AIR
}
