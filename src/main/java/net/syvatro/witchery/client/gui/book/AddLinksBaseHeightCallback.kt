/*
 * Ignores every word, so a layout pass using it only measures height.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.client.gui.WordCallback

internal object AddLinksBaseHeightCallback : WordCallback {
    override fun invoke(oldWord: String, renderedWord: String, x: Int, y: Int) {
    }
}
