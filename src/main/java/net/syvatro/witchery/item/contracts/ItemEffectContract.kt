/*
 * When activated, stores the effect produced by the supplied factory in the target player's
 * extension playerEffects map, with a value of 12000. The factory runs afresh on each activation.
 * A target that is not a player gets nothing, and false is returned.
 */
package net.syvatro.witchery.item.contracts

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.syvatro.witchery.infusion.effect.ImpPlayerEffect
import net.syvatro.witchery.util.extension

class ItemEffectContract(private val effect: () -> ImpPlayerEffect) : ItemActivatableContract() {

    override fun activate(targetEntity: EntityLivingBase): Boolean {
        if (targetEntity is EntityPlayer) {
            val ext = targetEntity.extension
            ext.playerEffects.put(effect(), 12000)

            return true
        }
        return false
    }

}
