/*
 * Draws one word of book text while leaving out any bracketed span. Text before '[' is drawn at x,
 * and text after ']' is pushed right by the widths of the earlier text and the bracketed text.
 * Words without brackets are drawn whole.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.client.gui.WordCallback

private class DrawScreenSplitWordCallback(private val book: GuiWitchesBrewsBook) : WordCallback {
    override fun invoke(oldWord: String, formattedWord: String, x: Int, y: Int) {
        val rightBracket = oldWord.indexOf(']')

        val specialWord = rightBracket >= 0
        val start = oldWord.indexOf('[')

        if (start >= 0 || specialWord) {
            var offset = 0

            if (start != -1) {
                val before = oldWord.substring(0, start)
                book.fontRenderer.drawString(before, x, y, 0)
                offset += book.fontRenderer.getStringWidth(before)
            }

            if (rightBracket != -1) {
                val wordWithoutBrackets = oldWord.substring(start + 1, rightBracket)
                val after = oldWord.substring(rightBracket + 1)
                // For "ab[cd]ef", "ab" is drawn at x and "ef" at x + width("ab") + width("cd").
                // For "cd]ef", start is -1, so "cd" is skipped. For "ab[cd", only "ab" is drawn.
                book.fontRenderer.drawString(after, x + offset + book.fontRenderer.getStringWidth(wordWithoutBrackets), y, 0)
            }
        } else book.fontRenderer.drawString(formattedWord, x, y, 0)
    }
}
