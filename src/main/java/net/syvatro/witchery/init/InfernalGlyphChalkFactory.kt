/*
 * Creates an ItemChalk for a given block by delegating to its constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemChalk

private object InfernalGlyphChalkFactory : (Block) -> ItemChalk by ::ItemChalk
