/*
 * Draws each laid-out word at its given position in colour 0, skipping any word whose unedited
 * text still matches LINK_PATTERN.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.client.gui.WordCallback

internal class RenderFormattedTextCallback(private val book: GuiWitchesBrewsBook) : WordCallback {
    override fun invoke(oldWord: String, renderedWord: String, x: Int, y: Int) {
        if (GuiWitchesBrewsBook.LINK_PATTERN.containsMatchIn(oldWord)) {
            return
        }

        book.fontRenderer.drawString(renderedWord, x, y, 0)
    }
}
