/*
 * Implements both forms of the cane sword as one class told apart by the sheathed flag: sneak-use
 * swaps the held stack for a new stack of the other form, and every hit wears either form.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.playSoundAt

/**
 * A walking cane hiding a blade. Sneak-using it draws the blade (or sheathes it again): the held
 * stack turns into the other form, keeping its wear and tag. Drawn, it hits like a sword.
 */
class ItemCaneSword(private val sheathed: Boolean) : Item() {
    init {
        maxStackSize = 1
        maxDamage = 500
        // Only the drawn form is held like a tool, and only the sheathed form appears in the
        // creative tab.
        if (!sheathed) {
            setFull3D()
        }
        creativeTab = if (sheathed) WitcheryGeneralItems.TAB else null
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        // Without sneaking the use passes and the stack stays as it is.
        if (!player.isSneaking) {
            return ActionResult(EnumActionResult.PASS, stack)
        }

        val other = ItemStack(if (sheathed) WitcheryGeneralItems.DRAWN_CANE_SWORD else WitcheryGeneralItems.SHEATHED_CANE_SWORD)

        // Damage and a copy of the tag are carried across, so wear and data survive the swap
        // without the two stacks sharing one tag.
        other.itemDamage = stack.itemDamage
        other.tagCompound = stack.tagCompound?.copy()

        player.playSoundAt(if (sheathed) WitcherySounds.ITEM_CANESWORD_DRAW else WitcherySounds.ITEM_CANESWORD_SHEATHE, 0.5f, 1f)

        return ActionResult(EnumActionResult.SUCCESS, other)
    }

    override fun hitEntity(stack: ItemStack, target: EntityLivingBase, attacker: EntityLivingBase): Boolean {
        // A drawn cane clears the target's hurt cooldown and deals a further 5 mob damage on top
        // of the normal hit; a sheathed one adds nothing but wears 2 points per hit against 1.
        if (!sheathed && !target.world.isRemote) {
            target.hurtResistantTime = 0
            target.attackEntityFrom(net.minecraft.util.DamageSource.causeMobDamage(attacker), 5f)
        }

        stack.damageItem(if (sheathed) 2 else 1, attacker)
        return true
    }
}
