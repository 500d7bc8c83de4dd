/*
 * Puts a LabelledEntry label in front of another config Entry, while every value read and write,
 * state query, save and mouse or button event is forwarded to the wrapped entry. When the row is
 * drawn, the labelled base draws first and the wrapped entry then draws with the same arguments.
 * labelWidth is not overridden, so the inherited value is used instead of the wrapped entry's.
 */
package net.syvatro.witchery.client.gui.config

import net.minecraft.client.gui.GuiButton

open class DelegatingLabelledEntry<T : Any>(val entry: Entry<T>, translationModifier: String, key: String) : LabelledEntry<T>(entry.parent, entry.element, entry.consumer, entry.metadata, translationModifier, key) {
    init {
        // updateLabel is called here instead of being left to the superclass constructor. The
        // entry property, which the overridden members read, is only assigned after that
        // constructor returns.
        delegateChangeListeners(entry)
        updateLabel()
    }

    override var currentValue: T
        get() {
            return entry.currentValue
        }
        set(value) {
            entry.currentValue = value
        }

    override fun drawEntry(slotIndex: Int, x: Int, y: Int, listWidth: Int, slotHeight: Int, mouseX: Int, mouseY: Int, isSelected: Boolean, partialTicks: Float) {
        super.drawEntry(slotIndex, x, y, listWidth, slotHeight, mouseX, mouseY, isSelected, partialTicks)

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

    /**
     * Mouse presses and releases are forwarded under the wrapped entry's func_148278_a and
     * func_148277_b names.
     */
    override fun mousePressed(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int): Boolean {
        return entry.func_148278_a(slotIndex, x, y, mouseEvent, relativeX, relativeY)
    }

    override fun mouseReleased(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int) {
        return entry.func_148277_b(slotIndex, x, y, mouseEvent, relativeX, relativeY)
    }

    /**
     * Button events are not handled here; the wrapped entry's result is returned as is.
     */
    override fun actionPerformed(button: GuiButton): Boolean {
        return entry.actionPerformed(button)
    }
}
