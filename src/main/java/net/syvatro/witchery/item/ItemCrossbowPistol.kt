package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumAction
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.bolts.ItemCrossbowBolt
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.playSoundAt

/**
 * A one-handed crossbow. Held down, it winds for [WIND_TICKS] ticks and takes a bolt from the
 * inventory; the next use shoots it. Held in the off hand while the main hand is in use, it fires
 * without winding (see CommonEventHandler.tickItem).
 */
class ItemCrossbowPistol : Item() {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun getMaxItemUseDuration(stack: ItemStack) = 72000

    override fun getItemUseAction(stack: ItemStack) = EnumAction.BOW

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        val projectile = getProjectile(stack)

        if (projectile != null && isWound(stack)) {
            if (launchBolt(stack, world, player, projectile, false, true)) {
                clearProjectile(stack)
            }

            return ActionResult(EnumActionResult.SUCCESS, stack)
        }

        // Winding needs a bolt at hand; creative players need none.
        if (player.capabilities.isCreativeMode || !findBolt(player, null).isEmpty) {
            player.setActiveHand(hand)
            return ActionResult(EnumActionResult.SUCCESS, stack)
        }

        return ActionResult(EnumActionResult.FAIL, stack)
    }

    /**
     * Let go after a full wind-up, the crossbow is wound and loaded with the preferred bolt (or
     * the first in order); the bolt leaves the inventory unless the player is in creative mode.
     */
    override fun onPlayerStoppedUsing(stack: ItemStack, world: World, entity: EntityLivingBase, timeLeft: Int) {
        if (world.isRemote || entity !is EntityPlayer || getMaxItemUseDuration(stack) - timeLeft < WIND_TICKS) {
            return
        }

        val tag = stack.getOrCreateTag()
        val preferred = tag.getString("PreferredBolt").takeIf { it.isNotEmpty() }?.let { RegistryWrappers.ITEMS[ResourceLocation(it)] }
        val ammo = findBolt(entity, preferred)
        val bolt = ammo.item as? ItemCrossbowBolt
                ?: if (entity.capabilities.isCreativeMode) preferred as? ItemCrossbowBolt ?: return else return

        tag.setString("Projectile", bolt.registryName.toString())
        tag.setString("PreferredBolt", bolt.registryName.toString())
        tag.setBoolean("Wound", true)

        if (!entity.capabilities.isCreativeMode) {
            ammo.shrink(1)
        }

        entity.playSoundAt(WitcherySounds.ITEM_CROSSBOW_WINDUP, 1f, 1f)
    }

    companion object {
        const val WIND_TICKS = 25

        private fun isWound(stack: ItemStack) = stack.tagCompound?.getBoolean("Wound") == true

        /**
         * The bolt loaded in the crossbow, or null.
         */
        @JvmStatic
        fun getProjectile(stack: ItemStack): ItemCrossbowBolt? =
                stack.tagCompound?.getString("Projectile")?.takeIf { it.isNotEmpty() }?.let { RegistryWrappers.ITEMS[ResourceLocation(it)] as? ItemCrossbowBolt }

        @JvmStatic
        fun clearProjectile(stack: ItemStack) {
            stack.tagCompound?.removeTag("Projectile")
        }

        /**
         * The inventory stack of the preferred bolt if the player carries one, else of the first
         * bolt in bolt order; empty when the player has no bolts. The stack is the inventory's
         * own, so shrinking it spends the bolt.
         */
        @JvmStatic
        fun findBolt(player: EntityPlayer, preferred: Item?): ItemStack {
            var best = ItemStack.EMPTY

            for (slot in 0 until player.inventory.sizeInventory) {
                val stack = player.inventory.getStackInSlot(slot)
                val bolt = stack.item as? ItemCrossbowBolt ?: continue

                if (bolt === preferred) {
                    return stack
                }

                if (best.isEmpty || bolt < best.item as ItemCrossbowBolt) {
                    best = stack
                }
            }

            return best
        }

        /**
         * Shoots [bolt] (as many bolts as it splits into) from the shooter's eyes along their look.
         * When [wound] is asked for, an unwound crossbow refuses and shooting unwinds it. Returns
         * whether anything was shot.
         */
        @JvmStatic
        fun launchBolt(crossbow: ItemStack, world: World, shooter: EntityLivingBase, bolt: ItemCrossbowBolt, rapid: Boolean, wound: Boolean): Boolean {
            if (wound && !isWound(crossbow)) {
                return false
            }

            if (!world.isRemote) {
                repeat(bolt.count) {
                    val entity = bolt.createBolt(world, crossbow, rapid, shooter)

                    entity.setBolt(bolt)
                    entity.damage = bolt.damage
                    // One bolt flies true; split bolts spread.
                    entity.shoot(shooter, shooter.rotationPitch, shooter.rotationYaw, 0f, 3f, if (bolt.count > 1) 10f else 1f)

                    world.spawnEntity(entity)
                }

                if (shooter is EntityPlayer) {
                    bolt.applyShooterEffects(shooter)
                }
            }

            if (wound) {
                crossbow.getOrCreateTag().setBoolean("Wound", false)
            }

            return true
        }
    }
}
