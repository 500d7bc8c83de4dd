package net.syvatro.witchery.block

/**
 * The witch's ladder fetish, turned to face whoever placed it.
 */
class BlockWitchsLadderFetish(spectralVersion: (() -> BlockFetish?)?) : BlockDirectionalFetish(spectralVersion)
