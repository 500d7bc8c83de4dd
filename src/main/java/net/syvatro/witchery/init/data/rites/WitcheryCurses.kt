/*
 * Registers five curses by name into the wrapped Curse.REGISTRY, each built from its class
 * constructor. Each property reads its curse through whatever add returns as a delegate.
 */
package net.syvatro.witchery.init.data.rites

import net.syvatro.witchery.init.WitcheryContentRegistry
import net.syvatro.witchery.rite.curse.Curse
import net.syvatro.witchery.rite.curse.InsanityCurse
import net.syvatro.witchery.rite.curse.MisfortuneCurse
import net.syvatro.witchery.rite.curse.OverheatingCurse
import net.syvatro.witchery.rite.curse.SinkingCurse
import net.syvatro.witchery.rite.curse.WakingNightmareCurse
import net.syvatro.witchery.registry.RegistryWrappers

object WitcheryCurses : WitcheryContentRegistry<Curse>(RegistryWrappers.wrap(Curse.REGISTRY)) {
    @JvmStatic
    val misfortune by add("misfortune", ::MisfortuneCurse)

    @JvmStatic
    val insanity by add("insanity", ::InsanityCurse)

    @JvmStatic
    val sinking by add("sinking", ::SinkingCurse)

    @JvmStatic
    val overheating by add("overheating", ::OverheatingCurse)

    @JvmStatic
    val wakingNightmare by add("waking_nightmare", ::WakingNightmareCurse)
}
