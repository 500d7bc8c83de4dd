/*
 * Base for per-entity data that is exposed as a Forge capability and persisted through the
 * subclass's read and write. setCapability must run before any capability query, because the
 * lateinit field throws until it is set. entity is likewise lateinit and must be assigned from
 * outside.
 */
package net.syvatro.witchery.extensions

import net.minecraft.entity.Entity
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable

abstract class WitcheryExtendedData<E: Entity> : ICapabilitySerializable<NBTTagCompound> {
    lateinit var entity: E
    private lateinit var capability: Capability<WitcheryExtendedData<E>>

    abstract fun read(tag: NBTTagCompound)
    abstract fun write(tag: NBTTagCompound)

    internal fun setCapability(capability: Capability<WitcheryExtendedData<E>>) {
        this.capability = capability
    }

    /**
     * Matches by reference, so only the exact instance passed to setCapability returns this data.
     */
    override fun <T> getCapability(capability: Capability<T>, facing: EnumFacing?): T? = if (this.capability === capability) this.capability.cast(this) as T else null
    override fun hasCapability(capability: Capability<*>, facing: EnumFacing?) = this.capability === capability

    override fun serializeNBT() = NBTTagCompound().apply {
        write(this)
    }

    override fun deserializeNBT(nbt: NBTTagCompound) = read(nbt)
}
