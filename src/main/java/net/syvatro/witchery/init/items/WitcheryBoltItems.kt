/*
 * Registers the five crossbow bolt items under the items/bolts initializer and exposes each as a
 * Java static field through @JvmField. Each one passes through the private helper to
 * WitcheryGeneralItems.register0 with this object's registrar. The fields are filled in
 * declaration order on the object's first access.
 */
package net.syvatro.witchery.init.items

import kotlin.jvm.JvmField
import net.minecraft.item.Item
import net.syvatro.witchery.item.bolts.ItemBoneBolt
import net.syvatro.witchery.item.bolts.ItemCrossbowBolt
import net.syvatro.witchery.item.bolts.ItemNullifyingBolt
import net.syvatro.witchery.item.bolts.ItemSilverBolt
import net.syvatro.witchery.item.bolts.ItemSplittingBolt
import net.syvatro.witchery.item.bolts.ItemWoodenBolt
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcheryBoltItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/bolts") {
    @JvmField val WOODEN_BOLT = register("wooden_bolt", ItemWoodenBolt())
    @JvmField val NULLIFYING_BOLT = register("nullifying_bolt", ItemNullifyingBolt())
    @JvmField val BONE_BOLT = register("bone_bolt", ItemBoneBolt())
    @JvmField val SPLITTING_BOLT = register("splitting_bolt", ItemSplittingBolt())
    @JvmField val SILVER_BOLT = register("silver_bolt", ItemSilverBolt())
    
    /**
     * The T bound limits this helper to ItemCrossbowBolt subclasses, so nothing but a bolt can be
     * registered under this initializer's items/bolts name.
     */
    private fun <T : ItemCrossbowBolt> register(name: String, bolt: T) = WitcheryGeneralItems.register0(name, bolt, registrar)
}
