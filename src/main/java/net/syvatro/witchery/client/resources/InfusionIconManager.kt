/*
 * Maps each infusion to a block-atlas sprite named in a per-infusion JSON resource, and rebuilds
 * the map whenever textures reload. The defused infusion is loaded first under a fixed key, then
 * each registered infusion under its registry key. getIcon serves lookups and returns the atlas's
 * missing sprite for an infusion with no entry.
 */
package net.syvatro.witchery.client.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import java.io.InputStreamReader
import java.util.LinkedHashMap
import java.util.function.Predicate

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.client.resources.IResourceManager
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.resource.IResourceType
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener
import net.minecraftforge.client.resource.VanillaResourceType
import net.syvatro.witchery.infusion.Infusion

object InfusionIconManager : ISelectiveResourceReloadListener {
    val defusedKey = ResourceLocation("witchery", "defused")

    private val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
    private val map = LinkedHashMap<Infusion, TextureAtlasSprite>()

    override fun onResourceManagerReload(resourceManager: IResourceManager, resourcePredicate: Predicate<IResourceType>) {
        if (resourcePredicate.test(VanillaResourceType.TEXTURES)) {
            map.clear()
            
            addIcon(resourceManager, defusedKey, Infusion.DEFUSED)

            for ((key, value) in Infusion.REGISTRY) {
                addIcon(resourceManager, key, value)
            }
        }
    }

    private fun addIcon(resourceManager: IResourceManager, key: ResourceLocation, infusion: Infusion) {
        // For the key witchery:defused this reads witchery:infusion/defused.json, whose "icon"
        // string names the sprite. Nothing here catches the exception that a missing file or field
        // raises, so that exception ends this reload.
        resourceManager.getResource(ResourceLocation(key.namespace, "infusion/${key.path}.json")).use { resource ->
            InputStreamReader(resource.inputStream).use { reader ->
                val data = gson.fromJson(reader, JsonObject::class.java)

                map[infusion] = Minecraft.getMinecraft().textureMapBlocks.getAtlasSprite(data["icon"].asString)
            }
        }
    }

    fun getIcon(infusion: Infusion): TextureAtlasSprite = map[infusion] ?: Minecraft.getMinecraft().textureMapBlocks.missingSprite
}
