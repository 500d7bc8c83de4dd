/*
 * Holds one renderer per alternate form. The setter calls its factory at once and replaces any
 * earlier entry, and get throws NoSuchElementException for a form that was never registered.
 */
package net.syvatro.witchery.client.transformation

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.JvmStatic

import net.syvatro.witchery.transformation.AlternateForm

object AlternateFormRenderingRegistry {
    private val TRANSFORMS = ConcurrentHashMap<AlternateForm, AlternateFormRenderer>(5)

    @JvmStatic
    operator fun get(transformation: AlternateForm): AlternateFormRenderer = TRANSFORMS.getValue(transformation)

    @JvmStatic
    operator fun set(creature: AlternateForm, transform: () -> AlternateFormRenderer) {
        TRANSFORMS[creature] = transform()
    }
}
