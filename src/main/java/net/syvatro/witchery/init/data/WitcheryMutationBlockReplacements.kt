/*
 * Registers the serializers for mutation block replacements in the BlockReplacement serializer
 * registry.
 */
package net.syvatro.witchery.init.data

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.mutation.BlockReplacement
import net.syvatro.witchery.mutation.EntityBlockReplacement
import net.syvatro.witchery.mutation.PreserveBlockReplacement
import net.syvatro.witchery.mutation.StateBlockReplacement
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcheryMutationBlockReplacements : WitcheryNamespacedInitializer<BlockReplacement.ReplacementSerializer>(BlockReplacement.ReplacementSerializer.REGISTRY) {
    init {
        // Preserve is stored directly as a singleton object when this object is first initialized,
        // apart from init().
        BlockReplacement.ReplacementSerializer.REGISTRY[ResourceLocation("witchery", "preserve")] = PreserveBlockReplacement.Serializer
    }

    /**
     * Entity and block serializers are added only when init() is called, each as a new instance,
     * before register() runs.
     */
    fun init() {
        add("entity") { EntityBlockReplacement.Serializer() }
        add("block") { StateBlockReplacement.Serializer() }
        register()
    }
}
