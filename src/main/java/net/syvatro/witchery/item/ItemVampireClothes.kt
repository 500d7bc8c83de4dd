/*
 * Armour pieces in three styles. The style picks the material (iron for METALLIC, leather
 * otherwise) and the model set that draws the piece and names its texture. The client-only
 * overrides both pass the choice to that style's SET. The companion lets other code ask whether a
 * player wears a chest or head piece of this class in any style.
 */
package net.syvatro.witchery.item

import net.minecraft.client.model.ModelBiped
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.Dyeable
import net.minecraft.item.ItemArmor
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.renderer.entity.model.FeminineVampireArmor
import net.syvatro.witchery.client.renderer.entity.model.MasculineVampireArmor
import net.syvatro.witchery.client.renderer.entity.model.MetallicVampireArmor
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A vampire's finery in one of three cuts. A worn coat (or dress) feeds its wearer more from each
 * bite; a worn hat adds three seconds to mesmerising. Cloth cuts can be dyed.
 */
class ItemVampireClothes(slot: EntityEquipmentSlot, val style: Style) : ItemArmor(if (style == Style.METALLIC) ArmorMaterial.IRON else ArmorMaterial.LEATHER, 0, slot), Dyeable {
    enum class Style { MASCULINE, FEMININE, METALLIC }

    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    /**
     * The style's set supplies the model for every slot and ignores _default; only the wearing
     * entity is passed to it.
     */
    @SideOnly(Side.CLIENT)
    override fun getArmorModel(entityLiving: EntityLivingBase, itemStack: ItemStack, armorSlot: EntityEquipmentSlot, _default: ModelBiped): ModelBiped = when (style) {
        Style.MASCULINE -> MasculineVampireArmor.SET.getModel(entityLiving)
        Style.FEMININE -> FeminineVampireArmor.SET.getModel(entityLiving)
        Style.METALLIC -> MetallicVampireArmor.SET.getModel(entityLiving)
    }

    @SideOnly(Side.CLIENT)
    override fun getArmorTexture(stack: ItemStack, entity: Entity, slot: EntityEquipmentSlot, type: String?): String {
        val name = when (style) {
            Style.MASCULINE -> MasculineVampireArmor.SET.getTexture(slot, entity)
            Style.FEMININE -> FeminineVampireArmor.SET.getTexture(slot, entity)
            Style.METALLIC -> MetallicVampireArmor.SET.getTexture(slot, entity)
        }

        // If the set returns the name N and type is "overlay", the path is
        // witchery:textures/models/armor/vampire_N_overlay.png; with a null or any other type the
        // suffix is left off.
        return "witchery:textures/models/armor/vampire_$name${if (type == "overlay") "_overlay" else ""}.png"
    }

    companion object {
        /**
         * The armorType check counts a piece only when it sits in the slot it was made for. An
         * empty slot fails the type test and gives false.
         */
        private fun isWorn(player: EntityPlayer, slot: EntityEquipmentSlot) = player.getItemStackFromSlot(slot).item.let { it is ItemVampireClothes && it.armorType == slot }

        /**
         * Any of the three styles counts, whether it is cloth or metallic.
         */
        @JvmStatic
        fun isDrinkBoostActive(player: EntityPlayer) = isWorn(player, EntityEquipmentSlot.CHEST)

        @JvmStatic
        fun isMesmeriseBoostActive(player: EntityPlayer) = isWorn(player, EntityEquipmentSlot.HEAD)
    }
}
