/*
 * Builds a per-item color table from each resource domain's brew_colors file whenever textures
 * reload, and answers color lookups from it. A reload clears the table and then parses every
 * domain in turn, so a domain read later overwrites earlier entries for the same key. getColor
 * falls back to a value computed from the item when the table has no entry.
 */
package net.syvatro.witchery.client.resources

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap

import java.io.FileNotFoundException
import java.util.HashSet
import java.util.Scanner
import java.util.function.Predicate

import net.minecraft.client.resources.IResourceManager
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.resource.IResourceType
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener
import net.minecraftforge.client.resource.VanillaResourceType
import net.syvatro.witchery.brewing.ItemKey

object BrewColorsManager : ISelectiveResourceReloadListener {
    private val colors = Object2IntOpenHashMap<ItemKey>()

    override fun onResourceManagerReload(resourceManager: IResourceManager, resourcePredicate: Predicate<IResourceType>) {
        if (resourcePredicate.test(VanillaResourceType.TEXTURES)) {
            colors.clear()

            for (domain in resourceManager.resourceDomains) {
                try {
                    // A domain without this file throws FileNotFoundException, which is caught
                    // below, so that domain is simply skipped.
                    resourceManager.getResource(ResourceLocation(domain, "brew_colors")).use { resource ->
                        Scanner(resource.inputStream).use { scanner ->
                            val illegalKeys = HashSet<ResourceLocation>()

                            while (scanner.hasNextLine()) {
                                // Lines are "item=hexcolor"; spaces are ignored and '#' starts a comment
                                val line = scanner.nextLine().replace(" ", "").let { line ->
                                    line.indexOf("#").takeUnless { it == -1 }?.let {
                                        line.substring(0, it)
                                    } ?: line
                                }

                                val pair = line.split("=")

                                // Lines with no '=' are skipped, including blank and comment-only
                                // lines, and any text after a second '=' is ignored. For example,
                                // "ab = ff # note" becomes "ab=ff", which gives key text "ab" and
                                // color 255.
                                if (pair.size >= 2) {
                                    val (id, key) = ItemKey.deserialize(pair[0])

                                    if (key == null) {
                                        illegalKeys.add(id)
                                    } else {
                                        colors[key] = pair[1].toInt(16)
                                    }
                                }
                            }

                            // This runs only after the whole file is read, so every unregistered
                            // id is reported at once. The exception is not a
                            // FileNotFoundException, so it leaves the reload, and entries parsed
                            // so far stay in the table.
                            require(illegalKeys.isEmpty()) {
                                "Some items used in brew_colors for $domain were unregistered; ${illegalKeys.joinToString()}."
                            }
                        }
                    }
                } catch (_: FileNotFoundException) {
                }
            }
        }
    }

    // Items without a configured color get one derived from their translation key and damage
    fun getColor(key: ItemKey) = if (key in colors) {
        colors.getInt(key)
    } else {
        key.item.translationKey.hashCode() xor key.damage
    }
}
