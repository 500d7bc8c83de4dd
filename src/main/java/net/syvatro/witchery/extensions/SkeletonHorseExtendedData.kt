/*
 * Carries one boolean flag for a skeleton horse, written to and read from the entity's tag under
 * IsBinky.
 */
package net.syvatro.witchery.extensions

import net.minecraft.entity.passive.EntitySkeletonHorse
import net.minecraft.nbt.NBTTagCompound

class SkeletonHorseExtendedData : WitcheryExtendedData<EntitySkeletonHorse>() {
    var isBinky = false

    override fun read(tag: NBTTagCompound) {
        isBinky = tag.func_74767_n(IS_BINKY_KEY)
    }

    override fun write(tag: NBTTagCompound) {
        tag.func_74757_a(IS_BINKY_KEY, isBinky)
    }

    companion object {
        const val IS_BINKY_KEY = "IsBinky"
    }
}
