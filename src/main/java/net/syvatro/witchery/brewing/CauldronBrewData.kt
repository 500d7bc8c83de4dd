/*
 * Keeps a cauldron brew's action list, an effect counter worked out from it, and a ritual flag,
 * and moves them to and from NBT. read replaces the actions from the "Items" compound list, then
 * rebuilds the counter from them.
 */
package net.syvatro.witchery.brewing

import net.minecraft.nbt.NBTTagCompound
import net.syvatro.witchery.brewing.action.BrewActionList

class CauldronBrewData {
    val effectCounter = EffectLevelCounter()
    val actions = BrewActionList()
    var isRitualTriggered = false

    fun read(tag: NBTTagCompound) {
        this.actions.copy(BrewActionList(tag.func_150295_c("Items", 10)))

        // The counter is not saved, so it is cleared and rebuilt from each loaded action.
        effectCounter.reset()
        this.actions.actions.forEach { action ->
            action.augmentEffectLevels(effectCounter)
        }

        this.isRitualTriggered = tag.func_74767_n("RitualTriggered")
    }

    /**
     * Writes only the actions, without the ritual flag that write adds.
     */
    fun writeItems(tag: NBTTagCompound) {
        tag.func_74782_a("Items", this.actions.write())
    }

    fun write(tag: NBTTagCompound) {
        writeItems(tag)
        tag.func_74757_a("RitualTriggered", this.isRitualTriggered)
    }
}
