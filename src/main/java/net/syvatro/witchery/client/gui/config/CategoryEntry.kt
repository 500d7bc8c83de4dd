package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonElement
import java.util.function.Consumer
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen
import net.syvatro.witchery.config.ConfigModule.ConfigEntryMetadata

/**
 * Shows a config category as a button that opens a nested config screen for the entry's JSON
 * object. The screen is rebuilt on each press from each key's JSON child paired with its metadata.
 * Until the first press there is no child screen, so the entry reports default and unchanged,
 * reset and undo do nothing, and save returns 0.
 */
class CategoryEntry(parent: WitcheryGuiConfig, element: JsonElement, consumer: Consumer<JsonElement>?, private val entries: Map<String, ConfigEntryMetadata>) : ButtonEntry<Any>(parent, element, consumer, null) {
    override var name: String? = null
        get() = field
        set(value) {
            field = value
            // The text is refreshed only for a non-null name.
            value?.also {
                updateButtonText()
            }
        }

    private var childScreen: WitcheryGuiConfig? = null

    override val isCategory: Boolean get() = true

    /**
     * With no child screen the result is true, because null != false holds.
     */
    override val isDefault get() = childScreen?.areAllDefault(true) != false

    override val isChanged get() = childScreen?.anyChanged(true) == true

    override val rightBound get() = owningEntryList.field_148155_a / 2 + 195

    override fun updateButtonText() {
        button.field_146126_j = name
    }

    override fun initButton(x: Int, y: Int, listWidth: Int, slotHeight: Int) {
        button.field_146120_f = 300

        // Centers a fixed 300-wide button: a listWidth of 400 gives x = 200 - 150 = 50.
        button.field_146128_h = listWidth / 2 - button.field_146120_f / 2
        button.field_146129_i = y
    }

    override fun onPress() {
        val element = element.asJsonObject
        val screen = parent as GuiScreen
        // Each metadata key is paired with the object's child of the same name, which may be null
        // if the key is absent.
        val newMap = entries.mapValues { (k, metadata) -> element[k] to metadata }

        childScreen = WitcheryConfigObject(screen, element, newMap, false, parent.titles + name.toString()).also {
            Minecraft.func_71410_x().func_147108_a(it)
        }
    }

    override fun setToDefault() {
        childScreen?.defaultAll(true)
    }

    override fun undoChanges() {
        childScreen?.undoAll(true)
    }

    override fun applyChanges() {
    }

    override fun save() = childScreen?.save() ?: 0
}
