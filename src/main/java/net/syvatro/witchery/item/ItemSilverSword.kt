/*
 * Deals an extra 6 damage with a silver damage source to werewolves on the server, and wears the
 * sword by one point on every hit, whatever the target.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemSword
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.CreatureUtil
import net.syvatro.witchery.util.damage.EntityDamageSourceIndirectSilver

/**
 * A sword of silver: against werewolves it strikes a second time, with silver.
 */
class ItemSilverSword : ItemSword(ToolMaterial.IRON) {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun hitEntity(stack: ItemStack, target: EntityLivingBase, attacker: EntityLivingBase): Boolean {
        if (!target.world.isRemote && CreatureUtil.isWerewolf(target, true)) {
            // The hurt-resistance timer is cleared so the extra hit is not ignored during the
            // invulnerability the normal hit just started.
            target.hurtResistantTime = 0
            target.attackEntityFrom(EntityDamageSourceIndirectSilver(attacker, attacker), 6f)
        }

        stack.damageItem(1, attacker)
        return true
    }
}
