/*
 * Keeps a torment stage and level and moves them to and from an NBT tag under the keys "Torment"
 * and "Level", where write stores the enum name that read maps back through valueOf.
 */
package net.syvatro.witchery.world.dimension.torment

import java.util.Locale

import net.minecraft.nbt.NBTTagCompound

class TormentWorldData {
    var tormentType = TormentType.NONE
    var tormentLevel = 0

    fun read(tag: NBTTagCompound) {
        val type = tag.func_74779_i("Torment").takeUnless(String::isEmpty)

        // An empty string gives NONE; any other value is upper-cased with the default locale and
        // must then name a constant, or valueOf throws.
        tormentType = type?.let { TormentType.valueOf(it.uppercase(Locale.getDefault())) } ?: TormentType.NONE
        tormentLevel = tag.func_74762_e("Level")
    }

    fun write(tag: NBTTagCompound) {
        tag.func_74778_a("Torment", tormentType.name)
        tag.func_74768_a("Level", tormentLevel)
    }

    /**
     * isBeginning is true only for BEGIN and BOSS.
     */
    enum class TormentType(val isBeginning: Boolean) {
        NONE(false),
        BEGIN(true),
        BOSS(true),
        END(false),
    }
}
