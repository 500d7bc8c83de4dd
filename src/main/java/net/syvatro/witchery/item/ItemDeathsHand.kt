package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * Death's own hand. Used, it unfolds into its deployed form (and folds back); deployed, its touch
 * withers what it strikes and heals the bearer by part of the blow.
 */
class ItemDeathsHand(private val deployed: Boolean) : Item() {
    init {
        maxStackSize = 1
        creativeTab = if (deployed) null else WitcheryGeneralItems.TAB
        if (deployed) {
            setFull3D()
        }
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        val other = ItemStack(if (deployed) WitcheryGeneralItems.DEATH_HAND else WitcheryGeneralItems.DEPLOYED_DEATH_HAND)

        other.tagCompound = stack.tagCompound?.copy()
        return ActionResult(EnumActionResult.SUCCESS, other)
    }

    override fun hitEntity(stack: ItemStack, target: EntityLivingBase, attacker: EntityLivingBase): Boolean {
        if (deployed && !target.world.isRemote) {
            target.addPotionEffect(PotionEffect(MobEffects.WITHER, 100, 1))
            attacker.heal(2f)
        }

        return true
    }
}
