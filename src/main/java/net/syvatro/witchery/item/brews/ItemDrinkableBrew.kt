/*
 * A drinkable item: right-click starts a 32-tick drink. When it finishes, the item applies copies
 * of the constructor's effects and uses up one item, unless a creative-mode player drank it. On
 * the server it fires the consume-item trigger and use stat for players, then calls onDrunk, which
 * subclasses override for extra effects.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.EnumAction
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.stats.StatList
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

open class ItemDrinkableBrew(private vararg val effects: PotionEffect) : Item() {
    init {
        creativeTab = WitcheryGeneralItems.GROUP
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        // Setting the active hand starts item use, so onItemUseFinish runs once
        // getMaxItemUseDuration ticks have passed.
        player.activeHand = hand

        return ActionResult.newResult(EnumActionResult.SUCCESS, player.getHeldItem(hand))
    }

    override fun getItemUseAction(stack: ItemStack) = EnumAction.DRINK

    override fun getMaxItemUseDuration(stack: ItemStack) = 32

    override fun onItemUseFinish(stack: ItemStack, world: World, entityLiving: EntityLivingBase): ItemStack {
        effects.forEach {
            // Each effect is copied so the shared instances stored on the item are never the ones
            // the entity keeps and updates.
            entityLiving.addPotionEffect(PotionEffect(it))
        }

        // Non-player entities always use up one item.
        if (entityLiving !is EntityPlayer || !entityLiving.capabilities.isCreativeMode) {
            stack.shrink(1)
        }

        if (!world.isRemote) {
            if (entityLiving is EntityPlayerMP) {
                CriteriaTriggers.CONSUME_ITEM.trigger(entityLiving, stack)
                entityLiving.addStat(StatList.getObjectUseStats(this))
            }

            onDrunk(stack, world, entityLiving)

            // Returns whatever is now in the active hand, so changes onDrunk makes to the held
            // stack are kept.
            return entityLiving.getHeldItem(entityLiving.activeHand)
        }

        return super.onItemUseFinish(stack, world, entityLiving)
    }

    override fun getForgeRarity(stack: ItemStack) = EnumRarity.RARE

    /**
     * Runs only on the server, after effects, shrinking and stats; it does nothing by default.
     */
    protected open fun onDrunk(stack: ItemStack, world: World, entity: EntityLivingBase) {}
}
