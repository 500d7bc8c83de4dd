/*
 * Builds the config screen from the general config module.
 */
package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonObject
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.resources.I18n
import net.minecraftforge.fml.client.IModGuiFactory
import net.syvatro.witchery.config.WitcheryConfig

/**
 * The config screen opened from the mod list: one category per top-level element of the general
 * config module.
 */
class WitcheryGuiFactory : IModGuiFactory {
    /**
     * Nothing needs setting up before the screen is built.
     */
    override fun initialize(minecraftInstance: Minecraft) {
    }

    override fun hasConfigGui() = true

    override fun createConfigGui(parentScreen: GuiScreen): GuiScreen {
        val module = WitcheryConfig.generalModule
        val root: JsonObject = module.rootElement
        // Each entry key maps to a pair: the root's element for that key, or a new empty
        // JsonObject when the root has none, and null.
        val elements = module.entries.keys.associateWith { (root[it] ?: JsonObject()) to null }

        return WitcheryConfigObject(parentScreen, root, elements, true, listOf(I18n.format("witchery.config.title")))
    }

    /**
     * No runtime option categories are offered.
     */
    override fun runtimeGuiCategories(): Set<IModGuiFactory.RuntimeOptionCategoryElement>? = null
}
