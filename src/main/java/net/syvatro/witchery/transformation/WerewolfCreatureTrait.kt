/*
 * Holds a player's werewolf trait state: quest progress and the lastBoneFind and lastHowl values,
 * written to and read from NBT after the base trait's own data. Any change of level resets quest
 * state, quest count and visited chunks. Dropping to level 0 on the server also clears the current
 * form if its stats report canHowl. A successful levelUp reinitialises the player's current shape
 * shift.
 */
package net.syvatro.witchery.transformation

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.syvatro.witchery.common.ShapeShift
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.init.WitcheryCreatureTraits
import net.syvatro.witchery.resources.CreatureFormStatManager

class WerewolfCreatureTrait(playerEx: PlayerExtendedData) : CreatureTrait(playerEx, WitcheryCreatureTraits.WEREWOLF) {
	override val maxQuestCount = 100

	enum class QuestState {
		NOT_STATED,
		STARTED,
		COMPLETE;

		companion object {
			@JvmField
			val VALUES = values()
		}
	}

	var questState = QuestState.NOT_STATED
	var lastBoneFind = 0L
	var lastHowl = 0L

	override var level: Int
		get() = super.level
		set(value) {
			if (super.level != value) {
				super.level = value
				questState = QuestState.NOT_STATED
				questCount = 0
				visitedChunks.clear()

				if (value == 0) {
					if ((playerEx.entity as EntityPlayer).world.isRemote) {
						return
					}
					val currentForm = playerEx.currentForm ?: return
					val stats = CreatureFormStatManager.getStats(currentForm) ?: return
					if (stats.canHowl()) {
						playerEx.currentForm = null
					}
				}
			}
		}

	override fun serialize(tag: NBTTagCompound) {
		super.serialize(tag)
		tag.setInteger("QuestState", questState.ordinal)
		tag.setLong("LastBoneFind", lastBoneFind)
		tag.setLong("LastHowl", lastHowl)
	}

	override fun deserialize(tag: NBTTagCompound) {
		super.deserialize(tag)
		// The enum is stored by ordinal, so the order of QuestState's constants must stay fixed
		// for saved data to load; a missing tag reads as 0, giving NOT_STATED.
		questState = QuestState.VALUES[tag.getInteger("QuestState")]
		lastBoneFind = tag.getLong("LastBoneFind")
		lastHowl = tag.getLong("LastHowl")
	}

	override fun levelUp(): Boolean {
		if (super.levelUp()) {
			ShapeShift.initCurrentShift(playerEx.entity)
			return true
		}
		return false
	}
}
