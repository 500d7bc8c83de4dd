/*
 * Serves as the base for config entries that appear as a single clickable button. A change
 * listener refreshes the button's text from the current value. Each time a row is drawn, the
 * button is moved into the list's entry column at that row's y. A click on the button runs onPress
 * and then refreshes the text; other clicks go to Entry.
 */
package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonElement
import java.util.function.Consumer
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.syvatro.witchery.config.ConfigModule.ConfigEntryMetadata

abstract class ButtonEntry<T : Any> @JvmOverloads protected constructor(
        parent: WitcheryGuiConfig,
        element: JsonElement,
        consumer: Consumer<JsonElement>?,
        metadata: ConfigEntryMetadata?,
        button: GuiButton? =
                GuiButton(0, parent.list.entryPosition, 0, parent.list.entryWidth, 18, "")
) : Entry<T>(parent, element, consumer, metadata) {
    protected lateinit var button: GuiButton

    init {
        // When null is passed, the button stays unset, and it must be assigned before any use.
        button?.also { this@ButtonEntry.button = it }

        addChangeListener(this::updateButtonText)
    }

    open fun updateButtonText() {
        button.field_146126_j = simpleForm(currentValue)
    }

    abstract fun onPress()

    override fun func_192634_a(index: Int, x: Int, y: Int, listWidth: Int, slotHeight: Int, mouseX: Int, mouseY: Int, isSelected: Boolean, partialTicks: Float) {
        initButton(x, y, listWidth, slotHeight)

        button.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks)
    }

    /**
     * Only y comes from the row; x and width come from the owning list, so the x and listWidth
     * parameters go unused here.
     */
    protected open fun initButton(x: Int, y: Int, listWidth: Int, slotHeight: Int) {
        button.field_146120_f = owningEntryList.entryWidth
        button.field_146128_h = owningEntryList.entryPosition
        button.field_146129_i = y
    }

    override fun func_148278_a(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int): Boolean {
        val mc = Minecraft.func_71410_x()
        if (button.func_146116_c(mc, x, y)) {
            button.func_146113_a(mc.func_147118_V())
            onPress()
            updateButtonText()
            return true
        }

        return super.func_148278_a(slotIndex, x, y, mouseEvent, relativeX, relativeY)
    }
}
