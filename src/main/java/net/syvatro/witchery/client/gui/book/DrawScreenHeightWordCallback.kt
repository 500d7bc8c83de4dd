/*
 * Draws each word in black at its position. A word whose raw text matches the book's link pattern
 * gets the italic formatting code in front, so it shows in italics.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.client.gui.WordCallback

private class DrawScreenHeightWordCallback(private val book: GuiWitchesBrewsBook) : WordCallback {
    override fun invoke(oldWord: String, formattedWord: String, x: Int, y: Int) {
        if (!GuiWitchesBrewsBook.LINK_PATTERN.containsMatchIn(oldWord))
            book.fontRenderer.drawString(formattedWord, x, y, 0)
        else book.fontRenderer.drawString("" + TextFormatting.ITALIC + formattedWord, x, y, 0)
    }
}
