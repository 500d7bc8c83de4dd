/*
 * Holds one player's spirit-walk state and saves it to, or loads it from, an NBT compound using
 * matching keys in read and write. The two PlayerData snapshots are created from the player only
 * when first accessed. write stores a snapshot only if it has been created, and read fills a
 * snapshot only when its key is present.
 */
package net.syvatro.witchery.world.dimension.spirit

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.DimensionType
import net.minecraftforge.common.util.Constants

class SpiritWorldData(private val player: EntityPlayer) {

    enum class NightmareLevel {
        DREAM,
        NIGHTMARE,
        DEMONIC
    }

    var manifestationDuration = 0
    var mustWakeUp = false
    var skipManifestation = false

    var isSpiritWalking = false
    var nightmareLevel = NightmareLevel.DREAM

    var originalDimension: DimensionType = DimensionType.OVERWORLD
    var bodyPosition: BlockPos? = null

    private lateinit var _originalData: PlayerData
    private lateinit var _spiritData: PlayerData
    /**
     * Starts at -1, but read replaces it with getLong, which gives 0 when the key is absent.
     */
    var lastNightmareKill: Long = -1
    var isGhost = false

    // Created on first access from the player's current state
    val originalData: PlayerData
        get() {
            if (!::_originalData.isInitialized)
                _originalData = PlayerData(player)

            return _originalData
        }

    val spiritData: PlayerData
        get() {
            if (!::_spiritData.isInitialized)
                _spiritData = PlayerData(player)

            return _spiritData
        }

    /**
     * Checks the backing field directly, so unlike spiritData it never creates a snapshot.
     */
    val hasSpiritData: Boolean
        get() = ::_spiritData.isInitialized

    fun read(tag: NBTTagCompound) {
        manifestationDuration = tag.getInteger("ManifestationDuration")
        mustWakeUp = tag.getBoolean("MustWakeUp")
        skipManifestation = tag.getBoolean("SkipManifestation")

        isSpiritWalking = tag.getBoolean("SpiritWalking")
        // A missing or empty string falls back to DREAM. The stored name is upper-cased before
        // lookup, so "nightmare" matches NIGHTMARE the same way the name written by write does.
        nightmareLevel = tag.getString("Nightmare").takeIf(String::isNotEmpty)?.run { NightmareLevel.valueOf(toUpperCase())?:NightmareLevel.DREAM }?: NightmareLevel.DREAM

        originalDimension = DimensionType.getById(tag.getInteger("Dimension"))

        // write omits Position when bodyPosition is null, so a null body position survives a save
        // and load.
        bodyPosition = if (tag.hasKey("Position")) {
            val position = tag.getCompoundTag("Position")

            BlockPos(position.getInteger("X"), position.getInteger("Y"), position.getInteger("Z"))
        } else {
            null
        }

        // Reading through the getter first builds a snapshot from the player's current state, then
        // overwrites its fields with the saved values.
        if (tag.hasKey("OriginalData")) {
            originalData.read(tag.getCompoundTag("OriginalData"))
        }

        if (tag.hasKey("SpiritData")) {
            spiritData.read(tag.getCompoundTag("SpiritData"))
        }

        lastNightmareKill = tag.getLong("LastNightmareKill")

        isGhost = tag.getBoolean("Ghost")
    }

    fun write(tag: NBTTagCompound) {
        tag.setInteger("ManifestationDuration", manifestationDuration)
        tag.setBoolean("MustWakeUp", mustWakeUp)
        tag.setBoolean("SkipManifestation", skipManifestation)

        tag.setBoolean("SpiritWalking", isSpiritWalking)
        tag.setString("Nightmare", nightmareLevel.name)

        tag.setInteger("Dimension", originalDimension.id)

        bodyPosition?.let {
            val positionTag = NBTTagCompound()

            positionTag.setInteger("X", it.x)
            positionTag.setInteger("Y", it.y)
            positionTag.setInteger("Z", it.z)

            tag.setTag("Position", positionTag)
        }

        if (::_originalData.isInitialized) {
            tag.setTag("OriginalData", _originalData.write(NBTTagCompound()))
        }

        if (::_spiritData.isInitialized) {
            tag.setTag("SpiritData", _spiritData.write(NBTTagCompound()))
        }

        tag.setLong("LastNightmareKill", lastNightmareKill)

        tag.setBoolean("Ghost", isGhost)
    }

    /**
     * Health defaults to the player's max health. Hunger and inventory start empty and are kept as
     * raw NBT without being interpreted here.
     */
    class PlayerData(player: EntityPlayer) {
        var health = player.maxHealth
        var hunger: NBTTagCompound = NBTTagCompound()
        var inventory: NBTTagList = NBTTagList()

        fun read(tag: NBTTagCompound) {
            health = tag.getFloat("Health")
            hunger = tag.getCompoundTag("Hunger")
            // The list is read as compound entries, matching the element type of an inventory
            // list.
            inventory = tag.getTagList("Inventory", Constants.NBT.TAG_COMPOUND)
        }

        fun write(tag: NBTTagCompound): NBTTagCompound {
            tag.setFloat("Health", health)

            tag.setTag("Hunger", hunger)
            tag.setTag("Inventory", inventory)

            return tag
        }
    }
}
