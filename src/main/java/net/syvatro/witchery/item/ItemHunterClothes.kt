package net.syvatro.witchery.item

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemArmor
import net.minecraft.item.ItemStack
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The witch hunter's hat, coat, trousers and boots. A full set shields its wearer from curses and
 * lets nullifying bolts drain their target's power.
 */
class ItemHunterClothes(slot: EntityEquipmentSlot) : ItemArmor(ArmorMaterial.CHAIN, 0, slot) {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun getArmorTexture(stack: ItemStack, entity: Entity, slot: EntityEquipmentSlot, type: String?) =
            "witchery:textures/models/armor/hunter_clothes${if (slot == EntityEquipmentSlot.LEGS) "_legs" else ""}.png"

    companion object {
        private val SLOTS = arrayOf(EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET)

        /**
         * Every armour slot holds hunter clothes; with [ignoreHelm] the head may hold anything.
         */
        @JvmStatic
        fun isFullSetWorn(entity: EntityLivingBase, ignoreHelm: Boolean) = SLOTS.all {
            (ignoreHelm && it == EntityEquipmentSlot.HEAD) || entity.getItemStackFromSlot(it).item is ItemHunterClothes
        }

        /**
         * Curses (brews bound to a taglock, teleporting rites) fail against a full set, hat
         * included.
         */
        @JvmStatic
        fun isCurseProtectionActive(entity: Entity?) = entity is EntityLivingBase && isFullSetWorn(entity, false)
    }
}
