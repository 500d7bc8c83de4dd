package net.syvatro.witchery.world.dimension.spirit

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.DimensionType
import net.minecraft.world.WorldProvider
import net.minecraftforge.common.util.ITeleporter
import net.syvatro.witchery.entity.EntitySleepingBody
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.util.extension

/**
 * The dream world sleepers' spirits walk in. Nobody respawns or falls asleep here.
 */
class WorldProviderSpiritWorld : WorldProvider() {
    override fun func_186058_p(): DimensionType = WitcheryDimensions.SPIRIT_WORLD.type

    override fun func_76567_e() = false

    companion object {
        /**
         * The player's body stays asleep where it lay and keeps its health, hunger and inventory;
         * the spirit takes up the state it had when it last left the spirit world. dreamChance is
         * the chance that the sleep is a dream; otherwise it is a nightmare.
         */
        @JvmStatic
        fun sendPlayerToSpiritWorld(player: EntityPlayer, dreamChance: Double) {
            val data = player.extension.spiritData

            if (data.isSpiritWalking || player.world.isRemote) {
                return
            }

            data.nightmareLevel = if (player.rng.nextDouble() < dreamChance)
                SpiritWorldData.NightmareLevel.DREAM
            else
                SpiritWorldData.NightmareLevel.NIGHTMARE
            data.originalDimension = player.world.provider.dimensionType
            data.bodyPosition = player.position
            data.mustWakeUp = false
            data.isSpiritWalking = true

            val body = EntitySleepingBody(player.world)
            body.setLocationAndAngles(player.posX, player.posY, player.posZ, player.rotationYaw, 0f)
            body.setOwner(player)
            player.world.spawnEntity(body)

            swap(player, data.originalData, data.spiritData)
            travel(player, WitcheryDimensions.SPIRIT_WORLD.type.id, player.position)
        }

        /**
         * Wakes the player: the spirit's state is kept for the next visit, the body's is taken up
         * again where the body lay, and the body is gone.
         */
        @JvmStatic
        fun returnPlayerToOverworld(player: EntityPlayer) {
            val data = player.extension.spiritData

            if (!data.isSpiritWalking || player.world.isRemote) {
                return
            }

            val position = data.bodyPosition ?: player.world.spawnPoint
            val home = player.server?.getWorld(data.originalDimension.id)

            home?.getEntitiesWithinAABB(EntitySleepingBody::class.java, net.minecraft.util.math.AxisAlignedBB(position).grow(8.0))
                ?.filter { it.owner?.uniqueID == player.uniqueID }
                ?.forEach { it.setDead() }

            swap(player, data.spiritData, data.originalData)
            data.isSpiritWalking = false
            data.isGhost = false
            data.mustWakeUp = false
            data.nightmareLevel = SpiritWorldData.NightmareLevel.DREAM
            data.bodyPosition = null

            travel(player, data.originalDimension.id, position)
        }

        /**
         * Through a spirit portal the spirit shows itself in the world it came from as a ghost,
         * beside its sleeping body.
         */
        @JvmStatic
        fun manifestPlayerInOverworldAsGhost(player: EntityPlayer) {
            val data = player.extension.spiritData

            if (!data.isSpiritWalking || data.isGhost) {
                return
            }

            data.isGhost = true
            travel(player, data.originalDimension.id, data.bodyPosition ?: player.world.spawnPoint)
        }

        /**
         * Ends the ghost's manifestation and brings the spirit back to the spirit world.
         */
        @JvmStatic
        fun returnGhostPlayerToSpiritWorld(player: EntityPlayer) {
            val data = player.extension.spiritData

            data.isGhost = false
            data.manifestationDuration = 0

            if (!WitcheryDimensions.SPIRIT_WORLD.isInDimension(player)) {
                travel(player, WitcheryDimensions.SPIRIT_WORLD.type.id, player.position)
            }
        }

        /**
         * Stores the player's health, hunger and inventory into stored, then gives the player
         * those of loaded.
         */
        private fun swap(player: EntityPlayer, stored: SpiritWorldData.PlayerData, loaded: SpiritWorldData.PlayerData) {
            val health = loaded.health
            val hunger = loaded.hunger
            val inventory = loaded.inventory

            stored.health = player.health
            stored.hunger = NBTTagCompound().also(player.foodStats::writeNBT)
            stored.inventory = player.inventory.writeToNBT(NBTTagList())

            player.inventory.clear()
            player.inventory.readFromNBT(inventory)
            if (!hunger.func_82582_d()) {
                player.foodStats.readNBT(hunger)
            }
            player.health = health
        }

        private fun travel(player: EntityPlayer, dimension: Int, position: BlockPos) {
            val x = position.x + 0.5
            val z = position.z + 0.5

            if (player.dimension == dimension) {
                player.setPositionAndUpdate(x, position.y.toDouble(), z)
            } else {
                player.changeDimension(dimension, ITeleporter { world, entity, yaw ->
                    // In the spirit world lands on the highest block of the column, not inside the ground;
                    // elsewhere lands where the body lay.
                    val y = if (dimension == WitcheryDimensions.SPIRIT_WORLD.type.id)
                        maxOf(position.y, world.getHeight(position).y)
                    else
                        position.y
                    entity.setLocationAndAngles(x, y.toDouble(), z, yaw, entity.rotationPitch)
                })
            }
        }
    }
}
