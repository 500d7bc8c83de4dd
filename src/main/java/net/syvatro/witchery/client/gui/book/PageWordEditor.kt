package net.syvatro.witchery.client.gui.book

/**
 * The word editor of a page layout: the words are measured and drawn without their link markup.
 */
internal val PageWordEditor: (String) -> String = AddLinksWordEditor
