/*
 * Draws one word of book text in black. When the word contains ']', only the text before '[' and
 * after ']' is drawn, with a gap the width of the bracketed text. Other words are drawn whole from
 * their formatted form.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.client.gui.WordCallback

private class DrawScreenTextHeightWordCallback(private val book: GuiWitchesBrewsBook) : WordCallback {
    override fun invoke(oldWord: String, formattedWord: String, x: Int, y: Int) {
        val rightBracket = oldWord.indexOf(']')
        val drawHeader = rightBracket >= 0

        // Example: for "x[Title]y", "x" is drawn at x and "y" at x + width("x") + width("Title").
        if (drawHeader) {
            val leftBracket = oldWord.indexOf('[')

            val headerWidth = book.fontRenderer.getStringWidth(oldWord.substring(leftBracket + 1, rightBracket))
            book.fontRenderer.drawString(oldWord.substring(0, leftBracket), x, y, 0)
            // The offset covers the part before '[' and the bracketed text.
            book.fontRenderer.drawString(oldWord.substring(rightBracket + 1), x + book.fontRenderer.getStringWidth(oldWord.substring(0, leftBracket)) + headerWidth, y, 0)
        } else {
            book.fontRenderer.drawString(formattedWord, x, y, 0)
        }
    }
}
