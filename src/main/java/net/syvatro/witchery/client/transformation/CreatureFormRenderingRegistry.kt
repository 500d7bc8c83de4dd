/*
 * Maps each creature form to its renderer in a concurrent map; set calls the factory right away
 * and stores the result.
 */
package net.syvatro.witchery.client.transformation

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.JvmStatic

import net.syvatro.witchery.transformation.CreatureForm

object CreatureFormRenderingRegistry {
    private val TRANSFORMS = ConcurrentHashMap<CreatureForm, CreatureFormRenderer>(5)

    @JvmStatic
    fun get(transformation: CreatureForm): CreatureFormRenderer {
        // getValue throws NoSuchElementException for a form that was never passed to set.
        return TRANSFORMS.getValue(transformation)
    }

    @JvmStatic
    fun set(creature: CreatureForm, transform: () -> CreatureFormRenderer) {
        TRANSFORMS[creature] = transform()
    }
}
