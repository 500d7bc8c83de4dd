package net.syvatro.witchery.infusion.brew

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.network.PacketPlayerSync
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

/**
 * An infused brew: drunk, it stays active on the player for DURATION ticks. The active brew and
 * the time it was drunk (in ticks of the world's total time) are kept in the player's entity data.
 */
abstract class InfusedBrewEffect {
    /**
     * What the brew does to the player when it is drunk.
     */
    protected abstract fun onDrunk(player: EntityPlayer)

    companion object {
        /**
         * Brews last two hours of game time.
         */
        const val DURATION = 144000

        private const val BREW_KEY = "WITCInfusedBrew"
        private const val START_KEY = "WITCInfusedBrewStart"

        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, InfusedBrewEffect>()

        @JvmStatic
        fun getActiveBrew(data: NBTTagCompound): InfusedBrewEffect? =
                if (data.hasKey(BREW_KEY)) REGISTRY[ResourceLocation(data.getString(BREW_KEY))] else null

        @JvmStatic
        fun getActiveBrewStartTime(data: NBTTagCompound) = data.getLong(START_KEY)

        @JvmStatic
        fun setActiveBrewInfo(data: NBTTagCompound, brew: ResourceLocation, startTime: Long) {
            data.setString(BREW_KEY, brew.toString())
            data.setLong(START_KEY, startTime)
        }

        /**
         * Makes the brew the player's active one from now and applies it; with sync the player's
         * client is told.
         */
        @JvmStatic
        fun setActiveBrew(brew: InfusedBrewEffect, player: EntityPlayer, sync: Boolean) {
            val id = REGISTRY.getKey(brew) ?: return
            setActiveBrewInfo(player.entityData, id, player.entityWorld.totalWorldTime)
            brew.onDrunk(player)

            if (sync && player is EntityPlayerMP) {
                WitcheryNetworkChannel.sendTo(PacketPlayerSync(player), player)
            }
        }
    }
}
