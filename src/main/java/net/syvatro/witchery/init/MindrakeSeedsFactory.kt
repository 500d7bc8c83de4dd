/*
 * Maps a block to new WitcheryItemSeeds by delegating to the seeds constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

private object MindrakeSeedsFactory : (Block) -> WitcheryItemSeeds by ::WitcheryItemSeeds
