/*
 * Blowing the horn plays its sound on both sides. On the server it collects the wolves owned by
 * the player inside a box around the player, adds the player, and gives each of them speed and
 * strength for 1200 ticks. Each blast then costs the horn one point of durability.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.passive.EntityWolf
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.playSoundAt

/**
 * The horn of the hunt. Blown, it spurs on its blower and the blower's wolves within
 * [RANGE] blocks: speed and strength for a minute. It wears with each blast.
 */
class ItemHuntsHorn : Item() {
    init {
        maxStackSize = 1
        maxDamage = 20
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        player.playSoundAt(WitcherySounds.ITEM_HORN_USE, 1f, 1f)

        if (!world.isRemote) {
            // grow(RANGE) widens the player's box by 16 blocks on every side, so the search area
            // is a cube rather than a sphere. Only wolves whose isOwner check matches the blower
            // pass the filter.
            val hunters = world.getEntitiesWithinAABB(EntityWolf::class.java, player.entityBoundingBox.grow(RANGE))
                    .filter { it.isOwner(player) } + player

            for (hunter in hunters) {
                // At 20 ticks per second, 1200 ticks is one minute, and with no amplifier given
                // both effects are level I.
                hunter.addPotionEffect(PotionEffect(MobEffects.SPEED, 1200))
                hunter.addPotionEffect(PotionEffect(MobEffects.STRENGTH, 1200))
            }

            // Durability is taken only on the server, so one blast costs one point and not one per
            // side.
            stack.damageItem(1, player)
        }

        return ActionResult(EnumActionResult.SUCCESS, stack)
    }

    companion object {
        const val RANGE = 16.0
    }
}
