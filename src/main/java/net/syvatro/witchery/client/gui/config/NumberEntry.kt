/*
 * Edits a numeric config value with a slider whose bounds come from range and whose start is the
 * metadata default. Slider moves reach the responder, which converts the float through convertor
 * into currentValue. updateButtonText pushes currentValue back to the slider, and mouse presses
 * and releases are forwarded to it.
 */
package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonElement
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiPageButtonList
import net.minecraft.client.gui.GuiSlider
import net.minecraft.util.math.MathHelper
import net.syvatro.witchery.config.ConfigModule
import java.util.function.Consumer
import kotlin.ranges.ClosedRange

class NumberEntry<T : Number>(parent: WitcheryGuiConfig, element: JsonElement, consumer: Consumer<JsonElement>?, metadata: ConfigModule.ConfigEntryMetadata, range: ClosedRange<*>, convertor: NumberConvertor<T>) : ButtonEntry<T>(parent, element, consumer, metadata, null) {
    init {
        button = parent.addNewButton(GuiSlider(object : GuiPageButtonList.GuiResponder {
            override fun func_175321_a(id: Int, value: Boolean) {
            }

            override fun func_175320_a(id: Int, value: Float) {
                // Only float changes update the value; the boolean and string callbacks do
                // nothing.
                currentValue = convertor(value)
            }

            override fun func_175319_a(id: Int, value: String) {
            }
        }, 0, owningEntryList.entryPosition, 0, "", (range.start as Number).toFloat(), (range.endInclusive as Number).toFloat(), (metadata.defaultValue as Number).toFloat(), object : GuiSlider.FormatHelper {
            // Float and Double defaults show decimals; any other type is passed through
            // MathHelper.func_76141_d first.
            override fun func_175318_a(id: Int, text: String, value: Float): String = if (metadata.defaultValue::class.java.kotlin == Float::class || metadata.defaultValue::class.java.kotlin == Double::class) simpleForm(value, false) else simpleForm(MathHelper.func_76141_d(value), false)
        }
        ))

        beforeValue = element.asNumber as T
        // Starting the current value equal to the loaded one means the entry begins unchanged.
        currentValue = beforeValue

        updateButtonText()
    }

    override fun updateButtonText() {
        (button as GuiSlider).func_175218_a(currentValue.toFloat(), false)
    }

    override fun onPress() {

    }

    override fun isEqual(a: T?, b: T?): Boolean {
        // Comparing as Float lets an Int 1 equal a Double 1.0. Two nulls are equal, and a single
        // null is not.
        return a?.toFloat() == b?.toFloat()
    }

    override fun func_148278_a(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int) = button.func_146116_c(Minecraft.func_71410_x(), x, y)

    override fun func_148277_b(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int) {
        button.func_146118_a(x, y)
    }
}
