/*
 * Holds a player's stored familiar: its type, entity class, saved NBT, color and whether it is
 * summoned.
 */
package net.syvatro.witchery.entity.familiar

import net.minecraft.entity.Entity
import net.minecraft.item.EnumDyeColor
import net.minecraft.nbt.NBTTagCompound

class FamiliarInstance(
    val familiarType: FamiliarType<*, *>,
    val entityType: Class<out Entity>,
    val data: NBTTagCompound,
    var color: EnumDyeColor,
    var isSummoned: Boolean
)
