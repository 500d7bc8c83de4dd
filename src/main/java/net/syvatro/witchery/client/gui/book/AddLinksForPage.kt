/*
 * Lays out the current page with its header set in italics, passing AddLinks a copy of pages
 * rather than the caller's array.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.util.text.TextFormatting

internal class AddLinksForPage(private val book: GuiWitchesBrewsBook, private val addLinks: AddLinks) : (IntArray) -> Int {
    override fun invoke(pages: IntArray): Int {
        val pageText = book.getPageText()

        return addLinks(pageText, TextFormatting.ITALIC.toString() + book.getPageText("header"), pages.copyOf())
    }
}
