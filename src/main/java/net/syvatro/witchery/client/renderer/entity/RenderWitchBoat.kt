/*
 * Chooses boat textures per witchery wood type and caches one ResourceLocation per type. Other
 * boats, and wood types without a registry key, use the vanilla textures.
 */
package net.syvatro.witchery.client.renderer.entity

import java.util.HashMap

import net.minecraft.client.renderer.entity.RenderBoat
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.entity.item.EntityBoat
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.WitcheryWoodType
import net.syvatro.witchery.entity.item.EntityWitchBoat

class RenderWitchBoat(dispatcher: RenderManager) : RenderBoat(dispatcher) {
    override fun getEntityTexture(entity: EntityBoat): ResourceLocation? {
        if (entity is EntityWitchBoat) {
            // A null key means the wood type is not registered, so the code falls through to the
            // vanilla texture.
            val key = WitcheryWoodType.REGISTRY.getKey(entity.woodType)
            if (key != null) {
                // The path is built only once per wood type. A key "ns:name" maps to
                // "ns:textures/entity/boat/name.png".
                return CACHE.computeIfAbsent(entity.woodType) {
                    ResourceLocation(key.namespace, "textures/entity/boat/" + key.path + ".png")
                }
            }
        }

        return super.getEntityTexture(entity)
    }

    companion object {
        /**
         * The cache is shared by all instances, and its entries are never removed.
         */
        private val CACHE = HashMap<WitcheryWoodType, ResourceLocation>()
    }
}
