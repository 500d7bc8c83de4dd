/*
 * Keeps a property reference to the page property of GuiWitchesBrewsBook.State.
 */
package net.syvatro.witchery.client.gui.book

private val statePageProperty = GuiWitchesBrewsBook.State::page
