/*
 * Werewolf state on top of Transformation, adding a quest cap of 100, a quest state, two saved
 * long values and a flag for a moon-forced wolf form. Each level change resets quest progress, and
 * dropping to level 0 on the server ends any howling form. On the server, tick turns a formless
 * werewolf into the wolf during a full moon and ends that forced form afterwards.
 */
package net.syvatro.witchery.transformation

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.syvatro.witchery.common.ShapeShift
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.resources.AlternateFormStatManager
import net.syvatro.witchery.util.isFullMoon

class WerewolfTransformation(playerEx: PlayerExtendedData) : Transformation(playerEx, WitcheryTransformations.WEREWOLF) {
    override val maxQuestCount = 100

    var questState = QuestState.NOT_STATED

    var lastBoneFind = 0L

    var lastHowl = 0L

    /**
     * Set while the player wears the wolf form the full moon forced on them, so that it ends
     * with the full moon.
     */
    var moonForced = false

    /**
     * Every level change goes through here, including the level++ in super.levelUp. For example,
     * going from 3 to 4 resets questState, questCount and visitedChunks, while setting the same
     * value does nothing.
     */
    override var level: Int
        get() = super.level
        set(value) {
            if (super.level != value) {
                super.level = value

                questState = QuestState.NOT_STATED
                questCount = 0
                visitedChunks.clear()

                //Leave a howling form once the level drops to 0
                if (value == 0 && !(playerEx.entity as EntityPlayer).world.isRemote) {
                    // Only a form whose stats have canHowl true is cleared; no form, or no stats
                    // entry, leaves the form as it is.
                    if (playerEx.currentForm?.let { AlternateFormStatManager.stats[it]?.canHowl } == true) {
                        playerEx.currentForm = null
                    }
                }
            }
        }

    /**
     * Under a full moon a werewolf in human form turns into a wolf; once the full moon is over,
     * the wolf form it forced ends.
     */
    override fun tick() {
        super.tick()

        val world = playerEx.entity.world

        if (level > 0 && !world.isRemote) {
            if (world.isFullMoon) {
                if (playerEx.currentForm == null) {
                    playerEx.currentForm = WitcheryAlternateForms.WOLF
                    moonForced = true
                }
            } else if (moonForced) {
                moonForced = false

                // Clears the form only if it is still the wolf, so a form chosen during the moon
                // is kept.
                if (playerEx.currentForm == WitcheryAlternateForms.WOLF) {
                    playerEx.currentForm = null
                }
            }
        }
    }

    override fun serialize(tag: NBTTagCompound) {
        super.serialize(tag)

        // Stored by ordinal, so the enum constants must keep their order for saved data to load
        // back.
        tag.setInteger("QuestState", questState.ordinal)
        tag.setLong("LastBoneFind", lastBoneFind)
        tag.setLong("LastHowl", lastHowl)
        tag.setBoolean("MoonForced", moonForced)
    }

    override fun deserialize(tag: NBTTagCompound) {
        super.deserialize(tag)

        // Read after super.deserialize, whose read call may run the level setter and reset
        // questState.
        questState = QuestState.VALUES[tag.getInteger("QuestState")]
        lastBoneFind = tag.getLong("LastBoneFind")
        lastHowl = tag.getLong("LastHowl")
        moonForced = tag.getBoolean("MoonForced")
    }

    override fun levelUp(): Boolean {
        if (super.levelUp()) {
            ShapeShift.initCurrentShift(playerEx.entity)
            return true
        }

        return false
    }

    enum class QuestState {
        NOT_STATED,
        STARTED,
        COMPLETE;

        companion object {
            @JvmField
            val VALUES = values()
        }
    }
}
