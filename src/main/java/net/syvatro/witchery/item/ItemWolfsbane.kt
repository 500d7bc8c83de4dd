/*
 * On the server, right-clicking ray-traces for an entity within 2.0 blocks. If
 * CreatureUtil.isWerewolf, called with true, accepts it, the entity howls, flame particles appear
 * and the use returns SUCCESS. Any other entity draws a snare note and FAIL. Both outcomes consume
 * one item unless the player is in creative mode.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.syvatro.witchery.item.ingredients.IngredientItem
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.world.World
import net.syvatro.witchery.infusion.OtherwhereInfusion
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.CreatureUtil
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.playSoundAt

class ItemWolfsbane : IngredientItem() {
    init {
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        if (!world.isRemote) {
            val traceResult = OtherwhereInfusion.raytraceEntities(world, player, 2.0)

            val target = traceResult?.entityHit

            if (target != null) {
                val stack = player.getHeldItem(hand)

                return if (CreatureUtil.isWerewolf(target, true)) {
                    // Pitch is 0.4 divided by a value from 0.8 to 1.2, so roughly 0.33 to 0.5.
                    target.playSound(WitcherySounds.ENTITY_WEREWOLF_HOWL, 0.5f, 0.4f / (target.world.rand.nextFloat() * 0.4f + 0.8f))

                    world.addNewParticles(EnumParticleTypes.FLAME, target.posX, target.posY, target.posZ, width = 0.5, height = 1.5)

                    if (!player.capabilities.isCreativeMode) {
                        stack.shrink(1)
                    }

                    ActionResult.newResult(EnumActionResult.SUCCESS, stack)
                } else {
                    val snareSound = SoundEvents.BLOCK_NOTE_SNARE

                    player.playSoundAt(snareSound)

                    if (!player.capabilities.isCreativeMode) {
                        stack.shrink(1)
                    }

                    // The item is still used up even though this branch reports FAIL.
                    ActionResult.newResult(EnumActionResult.FAIL, stack)
                }
            }
        }

        // Reached on the client and when the trace hits no entity; nothing is consumed then.
        return super.onItemRightClick(world, player, hand)
    }
}
