/*
 * Lays out book text by wrapping words into 116-pixel lines inside a 192-pixel page centred on
 * screen. forEachWord does the wrapping and gives each word's original text, edited text, x and y
 * to a callback. It returns the y just below the last paragraph. renderText draws each word
 * through the font renderer using that callback.
 */
package net.syvatro.witchery.client.gui.book

import com.ibm.icu.text.ArabicShaping
import com.ibm.icu.text.Bidi
import java.util.Collections
import net.minecraft.client.gui.FontRenderer
import net.minecraft.item.ItemStack
import net.syvatro.witchery.client.gui.WordCallback

abstract class WitcheryGuiTextBook(stack: ItemStack, color: Int) : WitcheryGuiColoredBook(stack, color) {
    protected lateinit var firstPageButton: NavigationButton

    override fun func_73866_w_() {
        field_146292_n.clear()
        // Centres the 192-pixel page; a screen width of 400 gives x = 104, so the buttons sit at x
        // 229, 140 and 185.
        val x = (field_146294_l - 192) / 2

        this.nextPageButton = NavigationButton(0, x + 125, 16)
        this.previousPageButton = NavigationButton(1, x + 36, 16)
        this.firstPageButton = NavigationButton(2, x + 81, 16)

        Collections.addAll(field_146292_n, this.nextPageButton, this.previousPageButton, this.firstPageButton)
    }

    protected fun renderText(text: String, baseHeight: Int = 0, color: Int = 0): Int {
        return forEachWord(text, baseHeight) { original, editedText, x, height ->
            field_146289_q.func_78276_b(editedText, x, height, color)
        }
    }

    protected inline fun forEachWord(
        text: String,
        baseHeight: Int = 0,
        wordEditor: (String) -> String = { it },
        wordAction: WordCallback
    ): Int {
        // The value computed for the whole text is prefixed to every word handed to the callback.
        val formatting = FontRenderer.func_78282_e(text)
        val fontHeight = field_146289_q.field_78288_b + 1
        // Text starts 36 pixels into the page, the same offset as the previous-page button.
        val baseWidth = (field_146294_l - 192) / 2 + 36

        var height = baseHeight + 32
        // Kotlin's split with a String is literal, so paragraphs break on a backslash followed by
        // n, not on newline characters.
        for (paragraph in text.split("\\n")) {
            // Lookahead keeps whitespace at the start of each piece, lookbehind at the end, so
            // joining the pieces rebuilds the paragraph.
            val originalWordSplit = paragraph.split(if (field_146289_q.func_78260_a()) "(?=\\s)".toRegex() else "(?<=\\s)".toRegex())

            val wordSplit: List<String> = originalWordSplit.map {
                wordEditor(it)
            }

            // Each word after the first is measured once, while checking whether it fits after the
            // previous word, and cached here.
            val wordWidths = IntArray(wordSplit.size) { -1 }
            var widthUsed = 0
            var lastLineEnd = 0

            for ((index, word) in wordSplit.withIndex()) {
                val wordWidth = if (index == 0) field_146289_q.func_78256_a(word) else wordWidths[index]

                // When end is true the flush test stops before wordSplit[index + 1], so it never
                // reads past the last word.
                val end = index == wordSplit.lastIndex

                // With 100 pixels used and a 20-pixel next word, 120 > 116, so the line flushes
                // here and the next word starts a new line.
                widthUsed += wordWidth

                wordWidths[index] = wordWidth

                // Flush the line when the next word would exceed the 116 pixel line width
                if (end || widthUsed + field_146289_q.func_78256_a(wordSplit[index + 1]).let {
                        wordWidths[index + 1] = it

                        it
                    } > 116) {

                    var startWidth = baseWidth
                    var posX = 0

                    // Unicode fonts may carry right-to-left text, so the line is right-aligned and drawn in reverse
                    val progression = if (field_146289_q.func_78260_a()) {
                        val sentence = StringBuilder().apply {
                            for (i in lastLineEnd..index) {
                                this.append(wordSplit[i])
                            }
                        }.toString()

                        val bidi = Bidi(ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(sentence), Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT)

                        val orderedText = bidi.writeReordered(Bidi.DO_MIRRORING.toInt())

                        // Right-aligns the line: an 80-pixel line starts 36 pixels further right.
                        startWidth += 116 - field_146289_q.func_78256_a(orderedText)

                        index downTo lastLineEnd
                    } else {
                        lastLineEnd..index
                    }

                    for (i in progression) {
                        val orig = formatting + originalWordSplit[i]
                        val edited = formatting + wordSplit[i]

                        wordAction.invoke(orig, edited, startWidth + posX, height)

                        posX += wordWidths[i]

                        if (field_146289_q.func_78260_a()) {
                            // Adds a 3-pixel gap after each word in this mode.
                            posX += 3
                        }
                    }

                    lastLineEnd = index + 1

                    widthUsed = 0
                    // The last line's height is added once per paragraph below, which keeps one
                    // line's step between paragraphs.
                    if (!end) {
                        height += fontHeight
                    }
                }
            }

            height += fontHeight
        }

        return height
    }
}
