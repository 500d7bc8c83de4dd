package net.syvatro.witchery.block

/**
 * The scarecrow fetish, turned to face whoever placed it.
 */
class BlockScarecrowFetish(spectralVersion: (() -> BlockFetish?)?) : BlockDirectionalFetish(spectralVersion)
