/*
 * Removes every LINK_PATTERN match from a word, giving the text that is measured and shown.
 */
package net.syvatro.witchery.client.gui.book

internal object AddLinksWordEditor : (String) -> String {
    override fun invoke(word: String): String {
        return word.replace(GuiWitchesBrewsBook.LINK_PATTERN, "")
    }
}
