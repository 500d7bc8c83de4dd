/*
 * Creates ItemChalk from the given block, forwarding the call to ItemChalk's constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemChalk

private object RitualGlyphChalkFactory : (Block) -> ItemChalk by ::ItemChalk
