/*
 * Per-player transformation state: a level, a capped quest counter and a set of visited chunks,
 * saved to and loaded from NBT. serialize and deserialize handle the shared fields, then call
 * write or read, which subclasses override to add their own; the base pair stores only the level.
 * levelUp raises the level by one until the type's maxLevel is reached.
 */
package net.syvatro.witchery.transformation

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.math.ChunkPos
import net.syvatro.witchery.extensions.PlayerExtendedData

open class Transformation(val playerEx: PlayerExtendedData, val type: TransformationType<out Transformation>) {
    open val maxQuestCount = 10000

    val visitedChunks = hashSetOf<ChunkPos>()

    open var level = 0

    var questCount = 0
        set(value) {
            // Caps only from above: with the default 10000, setting 12000 stores 10000, while
            // negative values pass through unchanged.
            field = if (value > maxQuestCount) maxQuestCount else value
        }

    open val canLevelUp: Boolean
        get() = true

    open fun tick() {
    }

    open fun serialize(tag: NBTTagCompound) {
        val visitedChunksList = NBTTagList()

        for (pos in visitedChunks) {
            visitedChunksList.appendTag(NBTTagCompound().apply {
                setInteger("X", pos.x)
                setInteger("Z", pos.z)
            })
        }

        tag.setTag("VisitedChunks", visitedChunksList)
        tag.setInteger("QuestCount", questCount)

        write(tag)
    }

    open fun deserialize(tag: NBTTagCompound) {
        // 10 is the NBT compound tag type, so only compound entries are returned.
        val visitedChunksList = tag.getTagList("VisitedChunks", 10)

        for (i in 0 until visitedChunksList.tagCount()) {
            val compoundTagAt = visitedChunksList.getCompoundTagAt(i)
            visitedChunks += ChunkPos(compoundTagAt.getInteger("X"), compoundTagAt.getInteger("Z"))
        }

        questCount = tag.getInteger("QuestCount")

        read(tag)
    }

    open fun write(tag: NBTTagCompound) {
        tag.setInteger("Level", level)
    }

    open fun read(tag: NBTTagCompound) {
        level = tag.getInteger("Level")
    }

    open fun levelUp(): Boolean {
        if (level < type.maxLevel) {
            level++
            return true
        }

        return false
    }
}
