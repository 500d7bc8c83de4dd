/*
 * Maps a block to a new ItemChalk by delegating to the chalk constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemChalk

private object OtherwhereGlyphChalkFactory : (Block) -> ItemChalk by ::ItemChalk
