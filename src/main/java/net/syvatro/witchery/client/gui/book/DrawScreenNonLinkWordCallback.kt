/*
 * Draws each word in black at its position from its formatted form. A word whose raw text matches
 * the book's link pattern is not drawn here.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.client.gui.WordCallback

private class DrawScreenNonLinkWordCallback(private val book: GuiWitchesBrewsBook) : WordCallback {
    override fun invoke(oldWord: String, formattedWord: String, x: Int, y: Int) {
        if (!GuiWitchesBrewsBook.LINK_PATTERN.containsMatchIn(oldWord))
            book.fontRenderer.drawString(formattedWord, x, y, 0)
    }
}
