/*
 * Turns bracketed words into link buttons as a page is laid out. A word containing '[' adds a Url
 * button, and the words after it extend that button's label until one contains ']'. The reading
 * flag and link counter are shared refs, so this state persists across calls for the same page.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.jvm.internal.Ref

import net.minecraft.client.gui.GuiButton
import net.syvatro.witchery.client.gui.WordCallback

internal class LinkWordCallback(
    private val layout: PageLayout,
    private val readingWord: Ref.BooleanRef,
    private val current: Ref.IntRef,
    private val pages: IntArray
) : WordCallback {
    override fun invoke(oldWord: String, word: String, x: Int, y: Int) {
        val startIndex = oldWord.indexOf('[')
        // With no '[', startIndex is -1, so start is 0 and a continuation word is taken from its
        // first character.
        val start = startIndex + 1
        val end = oldWord.indexOf(']')

        if (startIndex >= 0 || readingWord.element) {
            val text = if (end == -1) {
                oldWord.substring(start)
            } else oldWord.substring(start, end)

            if (startIndex >= 0) {
                // The button is shifted right by the width of the text before '['. For example,
                // "see[Brews]" links "Brews" after the width of "see".
                val length = layout.book.field_146289_q.func_78256_a(oldWord.substring(0, startIndex))
                with(layout.book) {
                    this.func_189646_b(
                        Url(3 + current.element, length + x, y, pages[current.element++], text)
                    )
                }

                readingWord.element = true
            } else {
                val button = layout.book.field_146292_n[2 + current.element] as GuiButton

                button.field_146126_j += text
                button.field_146120_f = layout.book.field_146289_q.func_78256_a(button.field_146126_j)
            }

            if (end >= 0) {
                readingWord.element = false
            }
        }
    }

}
