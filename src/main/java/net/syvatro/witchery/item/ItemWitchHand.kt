/*
 * Witch hand item that passes the player's inputs to their current infusion. It forwards a left
 * click on an entity, each tick of a held right-click, and the release of that right-click.
 * Right-clicking only starts the use, so the per-tick and release callbacks happen afterwards. A
 * release on the server is forwarded only while Infusion reports no cooldown for the stack.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class ItemWitchHand : Item() {
    init {
        setCreativeTab(WitcheryGeneralItems.GROUP)
        maxStackSize = 1
        setFull3D()
    }

    @SideOnly(Side.CLIENT)
    override fun getRarity(itemstack: ItemStack) = EnumRarity.UNCOMMON

    /**
     * Returning true tells Forge to cancel the normal attack, so the infusion's handler replaces
     * the vanilla hit.
     */
    override fun onLeftClickEntity(itemstack: ItemStack, player: EntityPlayer, entity: Entity): Boolean {
        Infusion.getInfusion(player).onLeftClickEntity(player.world, player, entity)

        return true
    }

    override fun onItemRightClick(worldIn: World, playerIn: EntityPlayer, handIn: EnumHand): ActionResult<ItemStack> {
        // Marking the hand as active starts item use, which is what makes onUsingTick and
        // onPlayerStoppedUsing fire later.
        playerIn.activeHand = handIn

        return ActionResult(EnumActionResult.SUCCESS, playerIn.getHeldItem(handIn))
    }

    /**
     * A use lasts at most 400 ticks, and the count passed to the tick and release callbacks counts
     * down from this value.
     */
    override fun getMaxItemUseDuration(itemstack: ItemStack) = 400

    override fun onUsingTick(stack: ItemStack, player: EntityLivingBase, count: Int) {
        if (player is EntityPlayer) {
            Infusion.getInfusion(player).onUsingItemTick(player.world, player, count)
        }
    }

    override fun onPlayerStoppedUsing(itemstack: ItemStack, world: World, player: EntityLivingBase, countdown: Int) {
        if (player is EntityPlayer) {
            // The client always forwards the release, while the server skips it when this stack is
            // on cooldown.
            if (world.isRemote || !Infusion.isOnCooldown(world, itemstack)) {
                Infusion.getInfusion(player).onPlayerStoppedUsing(itemstack, world, player, countdown)
            }
        }
    }
}
