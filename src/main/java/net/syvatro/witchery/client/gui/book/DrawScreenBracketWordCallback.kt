/*
 * Draws one word of book text in black. When the raw word contains ']', only the text before '['
 * and the text after ']' are drawn, with a blank gap the width of the bracketed text between them.
 * Any other word is drawn whole from its formatted form.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.jvm.internal.Ref
import net.syvatro.witchery.client.gui.WordCallback

private class DrawScreenBracketWordCallback(
        private val book: GuiWitchesBrewsBook,
        private val yStart: Ref.IntRef,
        private val firstPage: Ref.BooleanRef
) : WordCallback {
    override fun invoke(oldWord: String, formattedWord: String, x: Int, y: Int) {
        val rightBracket = oldWord.indexOf(']')
        val drawHeader = rightBracket >= 0

        // Both pieces are cut from oldWord, so in this branch the formatting that formattedWord
        // carries is not applied.
        if (drawHeader) {
            val leftBracket = oldWord.indexOf('[')

            val headerWidth = book.fontRenderer.getStringWidth(oldWord.substring(leftBracket + 1, rightBracket))
            book.fontRenderer.drawString(oldWord.substring(0, leftBracket), x, y, 0)
            // The text before '[' and the bracketed text are measured, so the part after ']' starts
            // that many pixels past x.
            book.fontRenderer.drawString(oldWord.substring(rightBracket + 1), x + book.fontRenderer.getStringWidth(oldWord.substring(0, leftBracket)) + headerWidth, y, 0)
        } else {
            book.fontRenderer.drawString(formattedWord, x, y, 0)
        }
    }
}
