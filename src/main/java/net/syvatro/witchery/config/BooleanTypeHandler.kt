/*
 * Handles boolean config values, defaulting to false and labelling them as translated text in dark
 * green or dark red.
 */
package net.syvatro.witchery.config

import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TextFormatting

object BooleanTypeHandler : ConfigModule.TypeHandler<Boolean> {
    override val defaultValue: Boolean
        get() = false

    override fun name(value: Boolean) = buildString {
        append(if (value) TextFormatting.DARK_GREEN else TextFormatting.DARK_RED)
        append(I18n.format(value.toString()))
        // The reset stops the colour from carrying into text after the label.
        append(TextFormatting.RESET)
    }
}
