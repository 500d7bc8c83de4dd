package net.syvatro.witchery.client.gui.config

/**
 * Turns a slider's float back into the setting's own number type.
 */
typealias NumberConvertor<T> = (Float) -> T
