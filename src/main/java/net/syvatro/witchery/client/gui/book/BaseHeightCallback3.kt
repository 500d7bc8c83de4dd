/*
 * Ignores every word it is given, so a layout pass using it draws nothing.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.client.gui.WordCallback

internal object BaseHeightCallback3 : WordCallback {
    override fun invoke(oldWord: String, renderedWord: String, x: Int, y: Int) {
    }
}
