/*
 * Serves the witchery resource domain by first reading the mod's own folder or jar and, failing
 * that, reading textures out of a 1.7.10 jar found in the resource packs folder. The constructor
 * locates that jar by hash before any field exists. Texture names are rewritten to the older
 * directory and casing scheme, and found entries are cached. A resource reload closes and reopens
 * the jar.
 */
package net.syvatro.witchery.client

import com.google.common.base.CaseFormat

import java.io.Closeable
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.HashMap
import java.util.function.Predicate
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.GuiErrorScreen
import net.minecraft.client.resources.AbstractResourcePack
import net.minecraft.client.resources.FileResourcePack
import net.minecraft.client.resources.FolderResourcePack
import net.minecraft.client.resources.IResourceManager
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.client.resource.IResourceType
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener
import net.minecraftforge.fml.client.CustomModLoadingErrorDisplayException
import net.minecraftforge.fml.common.FMLContainerHolder
import net.minecraftforge.fml.common.ModContainer
import net.syvatro.witchery.WitcheryResurrected

import org.apache.commons.codec.digest.DigestUtils
import org.apache.logging.log4j.LogManager

class WitcheryResourcePack(private val container: ModContainer) :
    AbstractResourcePack(findResourcePackFile(container)), Closeable, ISelectiveResourceReloadListener, FMLContainerHolder {
    /**
     * Consulted first by getInputStream and resourceExists, so assets shipped with the mod win
     * over anything in the 1.7.10 jar.
     */
    private val proxy: AbstractResourcePack = container.source.let {
        if (it.isDirectory) {
            FolderResourcePack(it)
        } else {
            FileResourcePack(it)
        }
    }

    private val resourceDomains = setOf("witchery")

    override fun getResourceDomains() = resourceDomains
    override fun getFMLContainer() = container

    /**
     * Caches zip entries that were found, keyed by the name they were found under; misses are not
     * cached.
     */
    private val mapped = HashMap<String, ZipEntry>()

    /**
     * Null when no matching jar was found; then only pack.mcmeta and pack.png resolve, and every
     * other name is reported missing.
     */
    private var textures = resourcePackFile?.let(::ZipFile)
    override fun getPackName() = container.name + "'s resources"

    override fun getInputStream(resource: ResourceLocation) = if (proxy.resourceExists(resource))
        proxy.getInputStream(resource)
    else
        super.getInputStream(resource)

    override fun resourceExists(resource: ResourceLocation) = proxy.resourceExists(resource) || super.resourceExists(resource)

    /**
     * Pack metadata and icon come from the mod's classpath, so the pack still describes itself
     * without the jar.
     */
    @Suppress("DEPRECATION")
    override fun getInputStreamByName(name: String): InputStream? = when (name) {
        "pack.mcmeta" -> WitcheryResurrected::class.java.getResourceAsStream("/pack.mcmeta")
        "pack.png" -> WitcheryResurrected::class.java.getResourceAsStream("/" + container.metadata.logoFile)
        else -> parseName(name)?.let { textures?.getInputStream(it) } ?: throw FileNotFoundException(name)
    }

    override fun hasResourceName(name: String) = name == "pack.mcmeta" || name == "pack.png" || parseName(name) != null

    // Maps current texture paths onto the layout and naming used inside the 1.7.10 jar
    private fun parseName(name: String): ZipEntry? = name
        .replace("/textures/entity", "/textures/entities")
        .replace("/textures/item", "/textures/items")
        .replace("/textures/block", "/textures/blocks")
        .let { converted ->
            if (converted in mapped) {
                mapped[converted]
            } else {
                // Falls back to a casing variant; the first matching branch wins. For example,
                // "demon" is capitalised only when "heart" is absent, and otherwise underscores
                // become camel case, so ".../textures/items/mandrake_root.png" becomes
                // ".../textures/items/mandrakeRoot.png".
                textures?.getEntry(converted)?.also { mapped[converted] = it }
                    ?: when {
                        "critter_snare" in converted -> converted.replace("critter_snare", "critterSnare")
                        "demon" in converted && "heart" !in converted -> converted.replace("demon", "Demon")
                        "broom" in converted && "ingredient" !in converted -> converted.replace("broom", "Broom")
                        else -> CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, converted)
                    }.let { mixedCaseName ->
                        textures?.getEntry(mixedCaseName)?.also { entry ->
                            mapped[mixedCaseName] = entry
                        }
                    }
            }
        }

    /**
     * Closes only the jar handle; the proxy pack is left open.
     */
    override fun close() {
        textures?.close()
    }

    companion object {
        /**
         * Runs inside the superclass constructor call, so it must stay in the companion and cannot
         * touch instance fields.
         */
        private fun findResourcePackFile(container: ModContainer): File? {
            val minecraft = Minecraft.getMinecraft()
            val resourcePackRepository = minecraft.resourcePackRepository

            val resourcePacks = resourcePackRepository.dirResourcepacks
            val logger = LogManager.getLogger(container.metadata.name)
            logger.info("Searching for 1.7.10 Jar in " + resourcePacks.absolutePath)
            // The original 1.7.10 jar is recognised by its MD5 hash
            val resourcepackFiles = resourcePacks.listFiles(FileFilter { thePath ->
                if (thePath.isFile) {
                    val md5 = thePath.inputStream().use { DigestUtils.md5Hex(it) }
                    md5 == "22096b8e462fa5cca3a6c8054116d4fc"
                } else
                    false
            })
            // The first match in listing order is used. listFiles yields null for an unreadable
            // folder, which also gives null here.
            val jarFile = resourcepackFiles?.firstOrNull()

            if (jarFile == null) {
                // No exception is thrown here; the error is stored for the mod to raise later, and
                // null is still returned.
                WitcheryResurrected.startupError = object :
                    CustomModLoadingErrorDisplayException("Failed to load ${WitcheryResurrected.name} due to not having the 1.7.10 Jar.", IllegalStateException("Failed to load original 1.7.10 Jar.")) {
                    override fun initGui(errorScreen: GuiErrorScreen?, fontRenderer: FontRenderer?) {

                    }

                    override fun drawScreen(errorScreen: GuiErrorScreen, fontRenderer: FontRenderer, mouseRelX: Int, mouseRelY: Int, tickTime: Float) {
                        val msg = "Failed to load the original 1.7.10 Witchery Jar from the resourcepacks folder for ${WitcheryResurrected.name}."
                        // Each line is centred by subtracting half its width from half the screen
                        // width; a 480-wide screen and 200-wide text give x = 140.
                        val msgW = fontRenderer.getStringWidth(msg)
                        val msg2 = "${TextFormatting.ITALIC}Please read the #faq channel from the Discord server"
                        val msg2W = fontRenderer.getStringWidth(msg2)
                        fontRenderer.drawString(
                            msg, errorScreen.width / 2 - msgW / 2, 64, 0xEE0000
                        )
                        fontRenderer.drawString(
                            msg2, errorScreen.width / 2 - msg2W / 2, 75, 0xFFFFFF
                        )
                    }
                }
            }
            return jarFile
        }
    }

    /**
     * The jar is reopened so later lookups use a fresh handle; the entry cache is kept across
     * reloads.
     */
    override fun onResourceManagerReload(resourceManager: IResourceManager, resourcePredicate: Predicate<IResourceType>) {
        textures?.close()
        textures = ZipFile(resourcePackFile)
    }
}
