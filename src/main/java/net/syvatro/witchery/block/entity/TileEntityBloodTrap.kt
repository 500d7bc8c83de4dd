/*
 * Remembers up to three player UUIDs, oldest first, and hands back one of them on request.
 * storePlayer adds a new id on the server and drops the oldest beyond three. popUserExcept
 * searches for an online player other than the caller, then removes and returns that id; otherwise
 * it sends the caller a red status message. writePlayers saves the list under Players as UUID
 * strings, and readPlayers restores it.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.nbt.NBTTagString
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import java.util.UUID

open class TileEntityBloodTrap : TileEntity() {
    fun getPlayers() = players

    fun storePlayer(player: EntityPlayer) {
        // Client-side calls and ids already stored change nothing, and a repeat store does not
        // move the id to the newest slot.
        if (!world.isRemote && !players.contains(player.uniqueID)) {
            players.add(player.uniqueID)

            // Trims from the front, so with A, B, C stored, adding D leaves B, C, D.
            while (players.size > 3) {
                players.removeAt(0)
            }
        }
    }

    /**
     * Returns null when the server, its profile cache or a server world is missing, when no other
     * stored player is online, or when the caller is the only entry.
     */
    fun popUserExcept(usingPlayer: EntityPlayer): UUID? {
        val server = usingPlayer.server
        if (server != null) {
            val cache = server.playerProfileCache
            if (cache != null) {
                val world = usingPlayer.world
                if (world is WorldServer) {
                    // Collects the names of stored players who are not in this world; ids with no
                    // cached profile are skipped.
                    var missingPlayers = StringBuilder()

                    // Walks from newest to oldest, so the most recently stored online player wins,
                    // and removing at i does not shift the entries still to visit.
                    for (i in players.indices.reversed()) {
                        val foundId = this.players[i]

                        if (foundId != usingPlayer.uniqueID) {
                            if (world.getPlayerEntityByUUID(foundId) != null) {
                                // The returned id leaves the list, so a second call cannot return
                                // it again.
                                return this.players.removeAt(i)
                            } else {
                                val profile = cache.getProfileByUUID(foundId)
                                if (profile != null) {
                                    missingPlayers.append(profile.name).append(" ")
                                }
                            }
                        } else if (this.players.size == 1) {
                            // The caller's own id is the only entry, so it sends the own_taglock
                            // message and stops.
                            usingPlayer.sendStatusMessage(
                                    TextComponentTranslation(WitcheryGeneralItems.TAGLOCK_KIT.translationKey + ".own_taglock").setStyle(Style().setColor(TextFormatting.RED)),
                                    true
                            )
                            return null
                        }
                    }

                    // Reached only when no online player was found; each absent name is followed
                    // by a space.
                    if (missingPlayers.isNotEmpty()) {
                        usingPlayer.sendStatusMessage(
                                TextComponentTranslation(
                                    WitcheryGeneralItems.TAGLOCK_KIT.translationKey + ".player_absent",
                                    missingPlayers.toString()
                                ).setStyle(Style().setColor(TextFormatting.RED)),
                                true
                        )
                    }
                }
            }
        }
        return null
    }

    override fun readFromNBT(tag: NBTTagCompound) {
        super.readFromNBT(tag)
        readPlayers(tag)
    }

    override fun writeToNBT(tag: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(tag)
        writePlayers(tag)
        return tag
    }

    fun readPlayers(tag: NBTTagCompound) {
        players.clear()
        // 8 is the NBT string type; a missing key gives an empty list, which leaves the ids
        // cleared.
        val list = tag.getTagList("Players", 8)
        val size = list.tagCount()

        for (i in 0 until size) {
            // A string that is not a valid UUID makes UUID.fromString throw.
            this.players.add(UUID.fromString(list.getStringTagAt(i)))
        }
    }

    fun writePlayers(tag: NBTTagCompound) {
        val list = NBTTagList()

        for (player in players) {
            list.appendTag(NBTTagString(player.toString()))
        }

        tag.setTag("Players", list)
    }

    override fun shouldRefresh(world: World?, pos: BlockPos?, oldState: IBlockState, newState: IBlockState) =
        oldState.block !== newState.block

    /**
     * Oldest first; storePlayer and popUserExcept change it in place, and readPlayers replaces its
     * contents.
     */
    private val players: MutableList<UUID>

    init {
        players = ArrayList()
    }
}
