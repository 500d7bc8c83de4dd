/*
 * Models a goblet as two items told apart by the full flag: sneak-using an empty one costs 4 magic
 * damage and yields a full one, and drinking a full one for 32 ticks applies effects by whether
 * the drinker is a vampire, then gives back an empty goblet.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.item.EnumAction
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.util.ActionResult
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.CreatureUtil

/**
 * A goblet for blood. Sneak-using an empty one fills it with the user's own blood, at a cost of two
 * hearts; a full one is drunk, which strengthens a vampire and sickens anyone else, and leaves the
 * empty goblet.
 */
class ItemGlassGoblet(private val full: Boolean) : Item() {
    init {
        // Empty goblets stack to 16, so filling takes one goblet from the stack.
        maxStackSize = if (full) 1 else 16
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun getMaxItemUseDuration(stack: ItemStack) = if (full) 32 else 0

    override fun getItemUseAction(stack: ItemStack) = if (full) EnumAction.DRINK else EnumAction.NONE

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        if (full) {
            // A full goblet starts the 32-tick drink here; its effects come from onItemUseFinish.
            player.setActiveHand(hand)
            return ActionResult(EnumActionResult.SUCCESS, stack)
        }

        if (player.isSneaking) {
            if (!world.isRemote) {
                player.attackEntityFrom(DamageSource.MAGIC, 4f)

                val filled = ItemStack(WitcheryGeneralItems.FULL_GLASS_GOBLET)

                // With one empty goblet the stack empties and the full goblet takes its place in
                // the hand; with several, the full one goes to the inventory, or drops at the
                // player when there is no room.
                stack.shrink(1)

                if (stack.isEmpty) {
                    return ActionResult(EnumActionResult.SUCCESS, filled)
                }

                if (!player.inventory.addItemStackToInventory(filled)) {
                    player.dropItem(filled, false)
                }
            }

            return ActionResult(EnumActionResult.SUCCESS, stack)
        }

        return ActionResult(EnumActionResult.PASS, stack)
    }

    override fun onItemUseFinish(stack: ItemStack, world: World, entity: EntityLivingBase): ItemStack {
        if (!world.isRemote) {
            // Vampires get regeneration II for 10 seconds and strength for 60; anyone else gets
            // nausea for 15.
            if (CreatureUtil.isVampire(entity)) {
                entity.addPotionEffect(PotionEffect(MobEffects.REGENERATION, 200, 1))
                entity.addPotionEffect(PotionEffect(MobEffects.STRENGTH, 1200))
            } else {
                entity.addPotionEffect(PotionEffect(MobEffects.NAUSEA, 300))
            }
        }

        // The returned stack replaces the single full goblet with an empty one.
        return ItemStack(WitcheryGeneralItems.GLASS_GOBLET)
    }
}
