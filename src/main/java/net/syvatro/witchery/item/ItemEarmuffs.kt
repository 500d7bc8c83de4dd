/*
 * Makes leather head armor that other code can test for through isHelmWorn, which looks only at
 * the item in the head slot.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.Dyeable
import net.minecraft.item.ItemArmor
import net.minecraft.item.ItemStack
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * Worn on the head, they keep out the screams of mandrakes and banshees.
 */
class ItemEarmuffs : ItemArmor(ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.HEAD), Dyeable {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    /**
     * The overlay pass gets its own texture file; every other pass uses the base file.
     */
    override fun getArmorTexture(stack: ItemStack, entity: Entity, slot: EntityEquipmentSlot, type: String?) =
            "witchery:textures/models/armor/earmuffs${if (type == "overlay") "_overlay" else ""}.png"

    companion object {
        @JvmStatic
        fun isHelmWorn(player: EntityPlayer) = player.getItemStackFromSlot(EntityEquipmentSlot.HEAD).item is ItemEarmuffs
    }
}
