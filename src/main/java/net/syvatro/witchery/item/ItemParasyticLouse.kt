package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumHand
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getOrCreateTag

/**
 * A louse that drinks effects. Set on a creature while hungry, it takes in the creature's active
 * effects; set on another while full, it passes them on and is hungry again.
 */
class ItemParasyticLouse : Item() {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun hasEffect(stack: ItemStack) = stack.tagCompound?.hasKey("Effects") == true

    override fun itemInteractionForEntity(stack: ItemStack, player: EntityPlayer, target: EntityLivingBase, hand: EnumHand): Boolean {
        if (player.world.isRemote) {
            return true
        }

        // The player's own stack, as the one passed in may be a copy.
        val held = player.getHeldItem(hand)
        val tag = held.getOrCreateTag()

        if (tag.hasKey("Effects")) {
            val effects = tag.getTagList("Effects", 10)

            for (i in 0 until effects.tagCount()) {
                PotionEffect.readCustomPotionEffectFromNBT(effects.getCompoundTagAt(i))?.let(target::addPotionEffect)
            }

            tag.removeTag("Effects")
        } else if (target.activePotionEffects.isNotEmpty()) {
            val effects = NBTTagList()

            for (effect in target.activePotionEffects) {
                effects.appendTag(effect.writeCustomPotionEffectToNBT(NBTTagCompound()))
            }

            tag.setTag("Effects", effects)
        }

        return true
    }
}
