/*
 * Produces WitcheryItemSeeds from a block, with invocation delegated to the seeds constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

private object MandrakeSeedsFactory : (Block) -> WitcheryItemSeeds by ::WitcheryItemSeeds
