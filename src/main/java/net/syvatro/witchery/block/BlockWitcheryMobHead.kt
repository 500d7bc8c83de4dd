package net.syvatro.witchery.block

/**
 * The mob heads: each stands on the floor or hangs on a wall by its facing, and tells its tile
 * entity which head it is.
 */
object BlockWitcheryMobHead {
    class Wolf : BlockWolfHead(false)

    class Hellhound : BlockWolfHead(true)
}
