/*
 * Passes each draw callback's y, width and height to the book's draw method, widening width and
 * height to Double.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.effect.DrawCallback

private class DrawScreenDrawCallback(private val book: GuiWitchesBrewsBook) : DrawCallback {
    override fun invoke(y: Int, width: Int, height: Int) {
        book.draw(y, width.toDouble(), height.toDouble())
    }
}
