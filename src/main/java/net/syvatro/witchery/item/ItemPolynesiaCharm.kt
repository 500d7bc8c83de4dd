package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.IMob
import net.minecraft.entity.passive.EntityAnimal
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextComponentTranslation
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * Lets its holder talk with animals; the devil's tongue charm does the same with hostile
 * creatures. Used on one, the creature answers and, befriended, stops treating the holder as prey
 * for a while; each talk wears the charm.
 */
class ItemPolynesiaCharm(private val devilsTongue: Boolean) : Item() {
    init {
        maxStackSize = 1
        maxDamage = 50
        creativeTab = WitcheryGeneralItems.TAB
    }

    private fun canTalkTo(target: EntityLivingBase) = if (devilsTongue) target is IMob && target.isNonBoss else target is EntityAnimal

    override fun itemInteractionForEntity(stack: ItemStack, player: EntityPlayer, target: EntityLivingBase, hand: EnumHand): Boolean {
        if (!canTalkTo(target)) {
            return false
        }

        if (!player.world.isRemote) {
            val reply = player.world.rand.nextInt(4)

            player.sendMessage(TextComponentTranslation("$translationKey.reply.$reply", target.displayName))

            if (target is net.minecraft.entity.EntityLiving && target.attackTarget == player) {
                target.attackTarget = null
            }

            stack.damageItem(1, player)
        }

        return true
    }
}
