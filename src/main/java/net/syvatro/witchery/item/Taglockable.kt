/*
 * Taglock-capable blood storage, holding one taglock unless an implementer overrides it.
 */
package net.syvatro.witchery.item

import kotlin.jvm.JvmDefault

interface Taglockable : BloodStorage {
    @JvmDefault
    val taglockCount: Int
        get() = 1
}
