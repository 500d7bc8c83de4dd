package net.syvatro.witchery.client.gui.book

import kotlin.jvm.internal.Ref

import net.minecraft.client.gui.GuiButton
import net.syvatro.witchery.client.gui.WordCallback

/**
 * Adds a link button for each "[...]" of a page, as AddLinks lays it out: link k leads to
 * pages[k]. A link may span several words, so readingWord carries the open state between words.
 */
internal class AddLinksCallback(
    private val addLinks: AddLinks,
    private val readingWord: Ref.BooleanRef,
    private val current: Ref.IntRef,
    private val pages: IntArray
) : WordCallback {
    override fun invoke(oldWord: String, renderedWord: String, x: Int, y: Int) {
        val book = addLinks.book
        val startIndex = oldWord.indexOf('[')
        val end = oldWord.indexOf(']')

        if (startIndex >= 0 || readingWord.element) {
            val text = if (end == -1) oldWord.substring(startIndex + 1) else oldWord.substring(startIndex + 1, end)

            if (startIndex >= 0) {
                val offset = book.fontRenderer.getStringWidth(oldWord.substring(0, startIndex))
                book.addButton(book.Url(3 + current.element, offset + x, y, pages[current.element++], text))
                readingWord.element = true
            } else {
                val button: GuiButton = book.buttonList[2 + current.element]
                button.displayString += text
                button.width = book.fontRenderer.getStringWidth(button.displayString)
            }

            if (end >= 0) {
                readingWord.element = false
            }
        }
    }
}
