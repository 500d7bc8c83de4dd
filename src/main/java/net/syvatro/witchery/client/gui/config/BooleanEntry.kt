package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonElement
import java.util.function.Consumer
import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.config.ConfigModule

/**
 * A setting switched on and off by pressing its button, which reads "true" in green or "false"
 * in red.
 */
class BooleanEntry(parent: WitcheryGuiConfig, element: JsonElement, consumer: Consumer<JsonElement>?, metadata: ConfigModule.ConfigEntryMetadata) : ButtonEntry<Boolean>(parent, element, consumer, metadata) {
    init {
        beforeValue = element.asBoolean
        currentValue = beforeValue
    }

    override fun updateButtonText() {
        button.field_146126_j = (if (currentValue) TextFormatting.GREEN else TextFormatting.RED).toString() + I18n.format(currentValue.toString())
    }

    override fun onPress() {
        currentValue = !currentValue
    }
}
