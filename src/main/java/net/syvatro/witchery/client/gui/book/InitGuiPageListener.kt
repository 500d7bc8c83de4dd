package net.syvatro.witchery.client.gui.book

/**
 * Lays out the links of the page the book opens on, adding a link button to the book for each.
 */
internal class InitGuiPageListener(val book: GuiWitchesBrewsBook)
