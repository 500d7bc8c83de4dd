/*
 * Draws a word from its formatted text in black at x, y, but only when the raw word has no match
 * for the book's link pattern; matching words are skipped.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.client.gui.WordCallback

private class DrawScreenNonLinkWordCallbackB(private val book: GuiWitchesBrewsBook) : WordCallback {
    override fun invoke(oldWord: String, formattedWord: String, x: Int, y: Int) {
        if (!GuiWitchesBrewsBook.LINK_PATTERN.containsMatchIn(oldWord))
            book.fontRenderer.drawString(formattedWord, x, y, 0)
    }
}
