/*
 * Gathers two serializers for items returned after a sacrifice, under the ids "self" and
 * "copy_data". They go into a content registry that wraps SacrificedItemReturnSerializer.REGISTRY,
 * and init calls register() once both are added.
 */
package net.syvatro.witchery.init.data.rites

import net.syvatro.witchery.init.WitcheryContentRegistry
import net.syvatro.witchery.rite.sacrifice.CopyDataSacrificedItemReturn
import net.syvatro.witchery.rite.sacrifice.SacrificedItemReturnSerializer
import net.syvatro.witchery.rite.sacrifice.SelfSacrificeItemReturn
import net.syvatro.witchery.util.wrap

object WitcheryItemReturnSerializers : WitcheryContentRegistry<SacrificedItemReturnSerializer<*>>(SacrificedItemReturnSerializer.REGISTRY.wrap()) {
    fun init() {
        add("self") { SelfSacrificeItemReturn.Serializer }
        add("copy_data") { CopyDataSacrificedItemReturn.Serializer }

        register()
    }
}
