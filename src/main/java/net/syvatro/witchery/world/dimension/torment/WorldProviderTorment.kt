package net.syvatro.witchery.world.dimension.torment

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.world.DimensionType
import net.minecraft.world.WorldProvider
import net.minecraftforge.common.util.ITeleporter
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.util.extension

/**
 * The dimension of torment. Nobody respawns here: the way out is through its stages.
 */
class WorldProviderTorment : WorldProvider() {
    override fun func_186058_p(): DimensionType = WitcheryDimensions.TORMENT.type

    override fun func_76567_e() = false

    companion object {
        /**
         * Puts the player at the given stage of torment. A beginning stage takes a player who is
         * not there yet into the torment dimension, at the same x and z.
         */
        @JvmStatic
        fun setPlayerMustTorment(player: EntityPlayer, type: TormentWorldData.TormentType, level: Int) {
            val data = player.extension.tormentData

            data.tormentType = type
            data.tormentLevel = level

            if (type.isBeginning && !player.world.isRemote && !WitcheryDimensions.TORMENT.isInDimension(player)) {
                val x = player.posX
                val z = player.posZ

                player.changeDimension(WitcheryDimensions.TORMENT.type.id, ITeleporter { world, entity, yaw ->
                    val y = world.getHeight(entity.position).y
                    entity.setLocationAndAngles(x, y.toDouble(), z, yaw, entity.rotationPitch)
                })
            }
        }
    }
}
