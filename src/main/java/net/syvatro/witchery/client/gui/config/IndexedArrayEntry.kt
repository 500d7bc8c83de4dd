/*
 * Adds add and remove buttons to an array element's Entry and positions them from the list width
 * every time the row is drawn. A mouse press is hit-tested against these buttons first, and a hit
 * passes the row's slotIndex to the addEntry or removeEntry callback. Every other press, and every
 * value, state and save call, goes to the wrapped entry. The buttons are never handed to
 * parent.addNewButton, so their clicks are caught in the mouse handler and never reach
 * actionPerformed.
 */
package net.syvatro.witchery.client.gui.config

import java.util.function.IntConsumer
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.fml.client.config.HoverChecker

/**
 * Wraps an array element entry with buttons to add a new entry above it and,
 * when removal is supported, to remove it.
 */
class IndexedArrayEntry<T : Any>(entry: Entry<T>, private val addEntry: IntConsumer, private val removeEntry: IntConsumer?) : Entry<T>(entry.parent, entry.element, entry.consumer, entry.metadata) {
    private val addEntryButton: GuiButton
    private val addEntryHoverChecker: HoverChecker
    private val removeEntryButton: GuiButton
    private val removeEntryHoverChecker: HoverChecker
    private val addNewToolTip: List<String>
    private var removeToolTip: List<String>
    val entry: Entry<T>

    init {
        this.entry = entry
        // The labels carry a TextFormatting colour prefix ahead of the + and - characters.
        addEntryButton = GuiButton(0, 0, 0, 18, 18, "" + TextFormatting.DARK_GREEN + '+')
        addEntryHoverChecker = HoverChecker(addEntryButton, 800)
        removeEntryButton = GuiButton(0, 0, 0, 18, 18, "" + TextFormatting.DARK_RED + '-')
        removeEntryHoverChecker = HoverChecker(removeEntryButton, 800)
        addNewToolTip = listOf(I18n.func_135052_a("fml.configgui.tooltip.addNewEntryAbove"))
        removeToolTip = listOf(I18n.func_135052_a("fml.configgui.tooltip.removeEntry"))

        // This copies only the wrapped entry's current listeners, so any it gains later are not
        // seen here.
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
        // The buttons are placed relative to a quarter of the list width. For example, a listWidth
        // of 400 gives listCenter 200, the add button at 256 and the remove button at 278.
        val listCenter = listWidth / 2
        addEntryButton.field_146125_m = true
        addEntryButton.field_146128_h = listCenter + (listCenter / 2 - 44)
        addEntryButton.field_146129_i = y
        addEntryButton.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks)
        // Without a removeEntry callback, the remove button's field_146125_m is cleared and the
        // button is not drawn.
        if (removeEntry == null) {
            removeEntryButton.field_146125_m = false
        } else {
            removeEntryButton.field_146125_m = true
            removeEntryButton.field_146128_h = listCenter + (listCenter / 2 - 22)
            removeEntryButton.field_146129_i = y
            removeEntryButton.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks)
        }

        // The wrapped entry is drawn last, with the same arguments this call received.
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

    override val rightBound: Int
        get() {
            return entry.rightBound
        }

    override fun func_148278_a(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int): Boolean {
        val mc = Minecraft.func_71410_x()
        // The add button is checked first, and a hit calls its func_146113_a with
        // mc.func_147118_V() before handing slotIndex to addEntry.
        if (addEntryButton.func_146116_c(mc, x, y)) {
            addEntryButton.func_146113_a(mc.func_147118_V())
            addEntry.accept(slotIndex)
            return true
        } else if (removeEntryButton.func_146116_c(mc, x, y) && removeEntry != null) {
            removeEntryButton.func_146113_a(mc.func_147118_V())
            removeEntry.accept(slotIndex)
            return true
        }

        return entry.func_148278_a(slotIndex, x, y, mouseEvent, relativeX, relativeY)
    }

    override fun func_148277_b(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int) {
        return entry.func_148277_b(slotIndex, x, y, mouseEvent, relativeX, relativeY)
    }

    /**
     * Button events are forwarded without being checked here, because this class's own buttons are
     * handled in func_148278_a.
     */
    override fun actionPerformed(button: GuiButton): Boolean {
        return entry.actionPerformed(button)
    }
}
