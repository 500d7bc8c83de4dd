/*
 * Wraps a book page's text into lines and passes each word with its screen position to a callback,
 * returning the y just below the text. invoke measures the optional header with a no-op pass, then
 * lays out the page below it through an AddLinksCallback that shares a counter, a flag and the
 * pages array.
 */
package net.syvatro.witchery.client.gui.book

import com.ibm.icu.text.ArabicShaping
import com.ibm.icu.text.Bidi
import kotlin.jvm.internal.Ref
import net.minecraft.client.gui.FontRenderer
import net.syvatro.witchery.client.gui.WordCallback

internal class AddLinks(internal val book: GuiWitchesBrewsBook) : (String, String?, IntArray) -> Int {
    override fun invoke(
        page: String,
        header: String?,
        pages: IntArray
    ): Int {
        val currentAmount = Ref.IntRef()
        currentAmount.element = 0

        var startHeight = 27

        if (header != null) {
            // With yOffset 32, a one-line header returns 32 + (FONT_HEIGHT + 1), so the page is
            // pushed down by that value minus 27.
            startHeight = getFormattedTextHeight(header, 0, AddLinksBaseHeightCallback, 32, AddLinksWordEditor)
        }

        var foundFirst = false
        // Without a header, startHeight stays 27, so height is 0 and the page starts at y 32.
        val height = startHeight - 27
        val addLinksCallback = AddLinksCallback(this, Ref.BooleanRef().apply {
            element = foundFirst
        }, currentAmount, pages)
        return getFormattedTextHeight(page, height, addLinksCallback, 32, AddLinksWordEditor)
    }

    private fun getFormattedTextHeight(
        text: String,
        useStringWidth: Int,
        wordCallback: WordCallback,
        yOffset: Int,
        wordEditor: (String) -> String
    ): Int {
        // Bidi mode splits before whitespace and normal mode splits after it, so spaces stay
        // attached to words and count toward their widths.
        val newLine = if (book.fontRenderer.bidiFlag) "(?=\\s)" else "(?<=\\s)"
        val formatting = FontRenderer.getFormatFromString(text)
        val height = book.fontRenderer.FONT_HEIGHT + 1
        val useWidth = useStringWidth
        // Maximum line width in pixels
        val useWidthWidth = 116
        // Gives the left edge of a 192-pixel page centred on screen, plus a 36-pixel margin; a
        // screen width of 480 gives 180.
        val startWidth = (book.width - 192) / 2 + 36
        var curSpace = 0
        var height2 = useWidth + yOffset

        // Splits on the two characters backslash and n, not on a newline character.
        for (paragraph in text.split("\\n")) {
            val originalSplit = paragraph.split(newLine.toRegex()).toTypedArray()

            val split = originalSplit.map(wordEditor)

            var lastLinePos = 0
            val widthArray = IntArray(split.size)

            for (i in widthArray.indices) {
                widthArray[i] = -1
            }

            // Each width after the first is measured one step ahead, when testing whether the next
            // word fits. With widths 50, 40 and 30, words 0 and 1 form one line (90), because
            // adding 30 would exceed 116.
            for ((wordPos, i) in split.indices.withIndex()) {
                val width: Int = if (wordPos == 0) book.fontRenderer.getStringWidth(split[i]) else widthArray[wordPos]
                val lastLine = wordPos == split.size - 1
                curSpace += width
                widthArray[wordPos] = width

                if (!lastLine) {
                    val spaceWidth = book.fontRenderer.getStringWidth(split[i + 1])
                    widthArray[wordPos + 1] = spaceWidth
                    if (curSpace + spaceWidth <= useWidthWidth) {
                        continue
                    }
                }

                var xPos = startWidth
                var offset = 0

                // The shaped, reordered line is built only to measure it for right alignment;
                // words are then emitted from last to first.
                val it = if (book.fontRenderer.bidiFlag) {
                    // Needed for RTL support
                    var bidiSplit = ""
                    for (q in lastLinePos..wordPos) {
                        bidiSplit += split[q]
                    }
                    val arabicShaper = ArabicShaping(8)
                    val check = arabicShaper.shape(bidiSplit)

                    val bidi = Bidi(check, 127)
                    var newLine2 = bidi.writeReordered(2)
                    xPos = startWidth + 116 - book.fontRenderer.getStringWidth(newLine2)

                    wordPos downTo lastLinePos
                } else {
                    lastLinePos..wordPos
                }

                for (q in it) {
                    val word = originalSplit[q]
                    val word2 = split[q]
                    wordCallback.invoke(formatting + word, formatting + word2, xPos + offset, height2)
                    offset += widthArray[q]

                    if (book.fontRenderer.bidiFlag) {
                        // Extra spacing between words in bidi mode
                        offset += 3
                    }
                }

                lastLinePos = wordPos + 1
                curSpace = 0

                // The paragraph's last line gets its height from the step after the loop.
                if (!lastLine) {
                    height2 += height
                }
            }

            height2 += height
        }

        return height2
    }
}
