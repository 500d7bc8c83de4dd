/*
 * Builds WitcheryItemSeeds for any given block by delegating to its constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.WitcheryItemSeeds

private object GarlicSeedsFactory : (Block) -> WitcheryItemSeeds by ::WitcheryItemSeeds
