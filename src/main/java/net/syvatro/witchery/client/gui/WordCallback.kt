package net.syvatro.witchery.client.gui

/**
 * Called for each word a book lays out: the word as written (with its link markup), the word as
 * drawn, and where it goes on the screen.
 */
fun interface WordCallback {
    operator fun invoke(oldWord: String, renderedWord: String, x: Int, y: Int)
}
