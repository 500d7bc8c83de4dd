/*
 * Lets a player charge and throw a spear entity. Right-clicking starts using the item with the bow
 * pose. On release, onPlayerStoppedUsing turns the ticks spent drawing into a strength from 0 to
 * 1. On the server a spear entity is spawned with speed scaled by that strength and fixed damage
 * 6, and the held stack loses one durability point. The stack is shrunk unless the thrower is a
 * creative-mode player.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.EnumAction
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.SoundCategory
import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityHuntsmansSpear
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The horned huntsman's spear. Drawn back like a bow and let go, it is thrown; the further it was
 * drawn, the harder it flies.
 */
class ItemHuntsmanSpear : Item() {
    init {
        maxStackSize = 1
        maxDamage = 250
        setFull3D()
        creativeTab = WitcheryGeneralItems.TAB
    }

    /**
     * 72000 ticks is long enough that use ends only when the player lets go, so the ticks elapsed
     * since the start measure the draw.
     */
    override fun getMaxItemUseDuration(stack: ItemStack) = 72000

    override fun getItemUseAction(stack: ItemStack) = EnumAction.BOW

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        player.setActiveHand(hand)
        return ActionResult(EnumActionResult.SUCCESS, player.getHeldItem(hand))
    }

    override fun onPlayerStoppedUsing(stack: ItemStack, world: World, entity: EntityLivingBase, timeLeft: Int) {
        // Full strength after one second of drawing.
        val draw = ((getMaxItemUseDuration(stack) - timeLeft) / 20f).coerceAtMost(1f)

        // A draw under 0.1 means fewer than 2 ticks of holding; nothing is thrown and the stack is
        // kept.
        if (draw < 0.1f) {
            return
        }

        if (!world.isRemote) {
            val spear = EntityHuntsmansSpear(world, entity)

            // For example, released after 10 ticks, timeLeft is 71990 and draw = 10/20 = 0.5,
            // giving speed 1.25. From 20 ticks on, draw is capped at 1 and the speed at 2.5.
            spear.shoot(entity, entity.rotationPitch, entity.rotationYaw, 0f, draw * 2.5f, 1f)
            spear.damage = 6.0
            world.spawnEntity(spear)
            stack.damageItem(1, entity)
        }

        world.playSound(null, entity.posX, entity.posY, entity.posZ, SoundEvents.ENTITY_ARROW_SHOOT, SoundCategory.PLAYERS, 1f, 0.8f)

        // Creative-mode players keep the spear; any other thrower, including a non-player entity,
        // loses the stack.
        if (!(entity is EntityPlayer && entity.capabilities.isCreativeMode)) {
            stack.shrink(1)
        }
    }
}
