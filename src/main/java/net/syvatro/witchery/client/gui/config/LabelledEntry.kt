package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonElement
import java.util.function.Consumer
import net.minecraft.client.Minecraft
import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.config.ConfigModule

/**
 * A row with a label at the list's label position: the translation of
 * "witchery.config.<translationModifier>.<key>", or the key itself when the lang files have
 * none. The label turns italic while the value differs from the one before editing.
 */
abstract class LabelledEntry<T : Any>(
        parent: WitcheryGuiConfig,
        element: JsonElement,
        consumer: Consumer<JsonElement>?,
        metadata: ConfigModule.ConfigEntryMetadata?,
        translationModifier: String,
        private val key: String
) : Entry<T>(parent, element, consumer, metadata) {
    private val translationKey = "witchery.config.$translationModifier.$key"

    private var label = ""

    override var name: String? =
            if (I18n.hasKey(translationKey)) I18n.format(translationKey) else key

    override val labelWidth: Int
        get() = Minecraft.getMinecraft().fontRenderer.getStringWidth(name ?: key)

    /**
     * Computes the label from the name and the entry's state; entries whose value is read
     * through another entry call it once that entry is set.
     */
    fun updateLabel() {
        label = (if (isChanged) TextFormatting.ITALIC.toString() else "") + (name ?: key)
    }

    override fun func_192634_a(slotIndex: Int, x: Int, y: Int, listWidth: Int, slotHeight: Int, mouseX: Int, mouseY: Int, isSelected: Boolean, partialTicks: Float) {
        updateLabel()

        val font = Minecraft.getMinecraft().fontRenderer
        font.drawString(label, owningEntryList.labelPosition, y + slotHeight / 2 - font.FONT_HEIGHT / 2, if (isDefault) 0xFFFFFF else 0xFFFF55)
    }
}
