package net.syvatro.witchery.item

import net.minecraft.item.ItemPickaxe
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A goblin-forged pickaxe as strong as diamond, for stone and ores.
 */
class ItemKobolditePickaxe : ItemPickaxe(ToolMaterial.DIAMOND) {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }
}
