package net.syvatro.witchery.item.contracts

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.world.dimension.torment.TormentWorldData
import net.syvatro.witchery.world.dimension.torment.WorldProviderTorment

/**
 * Signed over a player's blood, it damns them to the torment dimension from its beginning. Players
 * already there, and anything but a player, are left alone.
 */
class ItemTormentContract : ItemActivatableContract() {
    override fun activate(targetEntity: EntityLivingBase): Boolean {
        if (targetEntity !is EntityPlayer || targetEntity.world.isRemote || WitcheryDimensions.TORMENT.isInDimension(targetEntity)) {
            return false
        }

        WorldProviderTorment.setPlayerMustTorment(targetEntity, TormentWorldData.TormentType.BEGIN, 1)
        return true
    }
}
