package net.syvatro.witchery.item

import net.minecraft.item.ItemSword
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The ritual knife. Creatures it kills drop their heads and hearts more often (see Loot).
 */
class ItemArthana : ItemSword(ToolMaterial.GOLD) {
    init {
        maxDamage = 200
        creativeTab = WitcheryGeneralItems.TAB
    }
}
