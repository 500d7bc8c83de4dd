package net.syvatro.witchery.item

import net.minecraft.init.Blocks
import net.minecraft.item.ItemTool
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A goblin-forged pickaxe as strong as diamond, for stone and ores.
 */
class ItemKobolditePickaxe : ItemTool(1f, -2.8f, ToolMaterial.DIAMOND, setOf(
        Blocks.STONE, Blocks.COBBLESTONE, Blocks.MOSSY_COBBLESTONE, Blocks.NETHERRACK, Blocks.SANDSTONE,
        Blocks.COAL_ORE, Blocks.IRON_ORE, Blocks.GOLD_ORE, Blocks.DIAMOND_ORE, Blocks.EMERALD_ORE,
        Blocks.LAPIS_ORE, Blocks.REDSTONE_ORE, Blocks.QUARTZ_ORE, Blocks.OBSIDIAN, Blocks.ICE
)) {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }
}
