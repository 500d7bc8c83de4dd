/*
 * Lays out a book page word by word, wrapping at 116 units, and returns the height reached. invoke
 * first runs the optional header through the local String.invoke with a no-op callback, only to
 * learn its height. It then lays out the page below that height with a LinkWordCallback, whose
 * counter and flag live in refs so they persist across words.
 */
package net.syvatro.witchery.client.gui.book

import com.ibm.icu.text.ArabicShaping
import com.ibm.icu.text.Bidi

import kotlin.jvm.internal.Ref

import net.minecraft.client.gui.FontRenderer
import net.syvatro.witchery.client.gui.WordCallback

internal open class PageLayout(internal val book: GuiWitchesBrewsBook) : ((String, String?, IntArray) -> Int) {
    override fun invoke(page: String, header: String?, pages: IntArray): Int {
        val current = Ref.IntRef()

        operator fun String.invoke(
            baseHeight: Int,
            textBook: WitcheryGuiTextBook,
            wordAction: WordCallback
        ): Int {
            val formatting = FontRenderer.func_78282_e(this)
            var height = baseHeight + 32

            val fontHeight = textBook.field_146289_q.field_78288_b + 1

            // Centres a 192-wide page: a field_146294_l of 400 gives a left edge of 140.
            val baseWidth = (textBook.field_146294_l - 192) / 2 + 36
            val maxWidth = 116

            // The delimiter is the two characters backslash and n, not a newline character.
            for (paragraph in this.split("\\n")) {
                // The lookahead keeps each space at the start of a word in right-to-left mode; the
                // lookbehind keeps it at the end otherwise.
                val originalWordSplit = paragraph.split((if (textBook.field_146289_q.func_78260_a()) {
                    "(?=\\s)"
                } //Split at whitespace, but keep the whitespace
                else "(?<=\\s)").toRegex())

                // Widths are measured on the edited words, while the original words are still
                // passed to the callback.
                val wordSplit = originalWordSplit.map(PageWordEditor::invoke)

                val wordWidths = IntArray(wordSplit.size) { -1 }

                var widthUsed = 0
                var lastLineEnd = 0
                for ((i, word) in wordSplit.withIndex()) {
                    // Widths after the first word were already measured by the previous lookahead
                    val wordWidth = if (i != 0) wordWidths[i] else textBook.field_146289_q.func_78256_a(word)
                    val end = i == wordSplit.lastIndex

                    widthUsed += wordWidth
                    wordWidths[i] = wordWidth

                    // Wraps when the next word would overflow. For example, widths 50, 40 and 30
                    // flush words 0–1 at 120 > 116, then word 2 alone; the lookahead width is
                    // cached for the next step.
                    if (end || (wordSplit.getOrNull(i + 1)?.let(
                            textBook.field_146289_q::func_78256_a
                        ).also { wordWidths[i + 1] = (it ?: 0) } ?: 0) + widthUsed > maxWidth) {
                        var startWidth = baseWidth
                        var posX = 0

                        // Right-to-left lines start further right by the unused width of the
                        // shaped, reordered line, and their words are emitted last first.
                        val progression = if (textBook.field_146289_q.func_78260_a()) {
                            startWidth += maxWidth - textBook.field_146289_q.func_78256_a(
                                Bidi(
                                    ArabicShaping(
                                        ArabicShaping.LETTERS_SHAPE
                                    ).shape(
                                        StringBuilder().apply {
                                            for (k in lastLineEnd..i) {
                                                append(wordSplit[k])
                                            }
                                        }.toString()
                                    ),
                                    Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT
                                ).writeReordered(Bidi.DO_MIRRORING.toInt())
                            )

                            i downTo lastLineEnd
                        } else lastLineEnd..i

                        for (j in progression) {
                            wordAction.invoke("$formatting${originalWordSplit[j]}", "$formatting${wordSplit[j]}", startWidth + posX, height)
                            posX += wordWidths[j]

                            if (textBook.field_146289_q.func_78260_a()) {
                                posX += 3
                            }
                        }

                        lastLineEnd = i + 1
                        widthUsed = 0

                        // The last line gets its step from the paragraph advance below instead.
                        if (!end) {
                            height += fontHeight
                        }
                    }
                }

                height += fontHeight
            }

            return height
        }

        // Only the height of the header is needed here
        val baseHeight = if (header != null) header(0, book, WordCallback { _, _, _, _ -> }) else 27

        val readingWord = Ref.BooleanRef()

        // Subtracting 27 makes a missing header add nothing, so page text starts at 32. A one-line
        // header with fontHeight 10 yields 42, which moves the page text to 47.
        return page(baseHeight - 27, book, LinkWordCallback(this, readingWord, current, pages))
    }
}
