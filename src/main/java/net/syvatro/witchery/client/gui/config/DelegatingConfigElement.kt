/*
 * Wraps another config Entry and adds an undo button and a reset-to-default button to its row,
 * while every value read and write, state query, save and mouse call is forwarded to the wrapped
 * entry. The wrapper therefore keeps no value of its own. Both buttons are registered with the
 * parent screen when the wrapper is built. actionPerformed then sends presses on them to
 * undoChanges or setToDefault and hands any other button on to the wrapped entry.
 */
package net.syvatro.witchery.client.gui.config

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.resources.I18n
import net.minecraftforge.fml.client.config.HoverChecker

class DelegatingConfigElement<T : Any>(val entry: Entry<T>) : Entry<T>(entry.parent, entry.element, entry.consumer, entry.metadata) {
    private val undoButton: GuiButton
    private val defaultButton: GuiButton
    private val undoToolTip: List<String>
    private val defaultToolTip: List<String>
    private val undoHoverChecker: HoverChecker
    private val defaultHoverChecker: HoverChecker

    init {
        // The references returned by parent.addNewButton are kept so that actionPerformed can
        // match a pressed button against them.
        undoButton = parent.addNewButton(GuiButton(0, 0, 0, 18, 18, UNDO_CHAR))
        defaultButton = parent.addNewButton(GuiButton(0, 0, 0, 18, 18, RESET_CHAR))

        undoToolTip = listOf(I18n.func_135052_a("fml.configgui.tooltip.undoChanges"))
        defaultToolTip = listOf(I18n.func_135052_a("fml.configgui.tooltip.resetToDefault"))

        undoHoverChecker = HoverChecker(undoButton, 800)
        defaultHoverChecker = HoverChecker(defaultButton, 800)

        // This copies only the listeners the wrapped entry has at this moment; any it gains later
        // are not seen by the wrapper.
        delegateChangeListeners(entry)
    }

    override var currentValue: T
        get() {
            return entry.currentValue
        }
        set(value) {
            entry.currentValue = value
        }

    override fun func_192634_a(slotIndex: Int, x: Int, y: Int, listWidth: Int, slotHeight: Int, mouseX: Int, mouseY: Int, isSelected: Boolean, partialTicks: Float) {

        // Both buttons are placed from the list's func_148137_d() value, 22 apart, and each is 18
        // wide. For example, a value of 300 puts the undo button at 256 and the default button at
        // 278.
        undoButton.field_146128_h = owningEntryList.func_148137_d() - 44
        defaultButton.field_146128_h = owningEntryList.func_148137_d() - 22
        undoButton.field_146129_i = y
        defaultButton.field_146129_i = y

        // These flags are recomputed every frame from the wrapped entry's isChanged and isDefault,
        // so they always follow the current edit state.
        undoButton.field_146124_l = isChanged
        defaultButton.field_146124_l = !isDefault
        undoButton.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks)
        defaultButton.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks)

        // The wrapped entry is drawn after the two buttons, with exactly the arguments this call
        // received.
        entry.func_192634_a(slotIndex, x, y, listWidth, slotHeight, mouseX, mouseY, isSelected, partialTicks)
    }

    override fun setToDefault() {
        entry.setToDefault()
    }

    override fun undoChanges() {
        entry.undoChanges()
    }

    override fun applyChanges() {
        entry.applyChanges()
    }

    override val isCategory: Boolean
        get() {
            return entry.isCategory
        }

    override val isDefault: Boolean
        get() {
            return entry.isDefault
        }

    override fun save(): Int {
        return entry.save()
    }

    override val isChanged: Boolean
        get() {
            return entry.isChanged
        }

    override val labelWidth: Int
        get() {
            return entry.labelWidth
        }

    override val rightBound: Int
        get() {
            return entry.rightBound
        }

    override fun actionPerformed(button: GuiButton): Boolean {
        // The when branches match the pressed button by equality against the two stored buttons. A
        // match is handled here and reports true; any other button goes to the wrapped entry,
        // whose return value is passed back unchanged.
        return when (button) {
            defaultButton -> {
                setToDefault()
                true
            }
            undoButton -> {
                undoChanges()
                true
            }
            else -> {
                entry.actionPerformed(button)
            }
        }
    }

    override fun func_148278_a(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int): Boolean {
        return entry.func_148278_a(slotIndex, x, y, mouseEvent, relativeX, relativeY)
    }

    override fun func_148277_b(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int) {
        return entry.func_148277_b(slotIndex, x, y, mouseEvent, relativeX, relativeY)
    }

    companion object {
        private const val UNDO_CHAR = "\u21B6"
        private const val RESET_CHAR = "\u2604"
    }
}
