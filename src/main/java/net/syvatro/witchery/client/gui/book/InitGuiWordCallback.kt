/*
 * Turns bracketed words into link buttons while the page is laid out. The caller shares
 * readingWord, current and pages across calls, so words must arrive in reading order. A word with
 * '[' adds a button and advances current, and later words up to ']' extend that button.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.jvm.internal.Ref
import net.syvatro.witchery.client.gui.WordCallback

private class InitGuiWordCallback(
        private val listener: InitGuiPageListener,
        private val readingWord: Ref.BooleanRef,
        private val current: Ref.IntRef,
        private val pages: IntArray
) : WordCallback {
    override fun invoke(oldWord: String, formattedWord: String, x: Int, y: Int) {
        val leftBracket = oldWord.indexOf('[')
        val start = leftBracket + 1
        val end = oldWord.indexOf(']')

        val startWithBracket = leftBracket >= 0

        if (startWithBracket || readingWord.element) {
            val wordSegment = if (end == -1) oldWord.substring(start) else oldWord.substring(start, end)

            if (startWithBracket) {
                val wordOffset = listener.book.fontRenderer.getStringWidth(oldWord.substring(0, leftBracket))
                // For "see[Brews]", the button text is "Brews", its id is 3 + current, it sits at
                // x + width("see"), and it targets pages[current].
                listener.book.addButton(listener.book.Url(3 + current.element, wordOffset + x, y, pages[current.element++], wordSegment))
                readingWord.element = true
            } else {
                // A link spanning several words: append this word to the link button already added
                val button = listener.book.buttonList[2 + current.element]
                button.displayString += wordSegment
                button.width = listener.book.fontRenderer.getStringWidth(button.displayString)
            }

            if (end >= 0) readingWord.element = false
        }
    }
}
