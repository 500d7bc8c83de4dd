package net.syvatro.witchery.item

import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.Dyeable
import net.minecraft.item.ItemArmor
import net.minecraft.item.ItemStack
import net.syvatro.witchery.init.items.WitcheryEquipmentItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ingredients.WitcheryIngredientItem

/**
 * Hats, robes and slippers of the craft. They are cloth: they can be dyed, and mended with
 * impregnated leather. Worn, they help brewing (see the kettle and the cauldron).
 */
class ItemWitchesClothes(slot: EntityEquipmentSlot) : ItemArmor(ArmorMaterial.LEATHER, 0, slot), Dyeable {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    fun isHatWorn(player: EntityPlayer) = armorType == EntityEquipmentSlot.HEAD && player.getItemStackFromSlot(EntityEquipmentSlot.HEAD).item === this

    fun isRobeWorn(player: EntityPlayer) = armorType == EntityEquipmentSlot.CHEST && player.getItemStackFromSlot(EntityEquipmentSlot.CHEST).item === this

    override fun getArmorTexture(stack: ItemStack, entity: Entity, slot: EntityEquipmentSlot, type: String?) =
            "${registryName!!.namespace}:textures/models/armor/${registryName!!.path}${if (type == "overlay") "_overlay" else ""}.png"

    companion object {
        /**
         * The chant "there's no place like home": a player wearing the ruby slippers is taken to
         * their bed, or to the world's spawn when they have none, and the slippers wear a little.
         */
        @JvmStatic
        fun noPlaceLikeHome(player: EntityPlayer) {
            val slippers = player.getItemStackFromSlot(EntityEquipmentSlot.FEET)

            if (!player.world.isRemote && slippers.item === WitcheryEquipmentItems.RUBY_SLIPPERS) {
                val home = player.getBedLocation(0) ?: player.world.spawnPoint

                WitcheryIngredientItem.teleportToLocation(home.up(), 0, player, true)
                slippers.damageItem(1, player)
            }
        }
    }
}
