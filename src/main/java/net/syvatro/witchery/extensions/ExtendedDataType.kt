package net.syvatro.witchery.extensions

import java.util.concurrent.Callable
import java.util.function.BiConsumer
import net.minecraft.entity.Entity
import net.minecraft.nbt.NBTBase
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.minecraftforge.common.capabilities.Capability
import net.syvatro.witchery.util.ReflectiveLambdaGenerator

/**
 * One kind of extended data: its id, the capability entities carry it under, and the factory of
 * a fresh instance.
 */
class ExtendedDataType<E : Entity, T : WitcheryExtendedData<E>>(val id: ResourceLocation, private val factory: () -> T) {
    val capability: Capability<WitcheryExtendedData<E>> = CAPABILITY_FACTORY(id.toString(), object : Capability.IStorage<WitcheryExtendedData<E>> {
        override fun writeNBT(capability: Capability<WitcheryExtendedData<E>>, instance: WitcheryExtendedData<E>, side: EnumFacing?) = instance.serializeNBT()

        override fun readNBT(capability: Capability<WitcheryExtendedData<E>>, instance: WitcheryExtendedData<E>, side: EnumFacing?, nbt: NBTBase) {
            instance.deserializeNBT(nbt as NBTTagCompound)
        }
    }, Callable<WitcheryExtendedData<E>> { factory() })

    /**
     * The data the entity carries; every entity of the registered class has it once attached.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(entity: E): T = entity.getCapability(capability, null) as T

    /**
     * A fresh instance for the entity, handed to attachFunction under this type's id.
     */
    @Suppress("UNCHECKED_CAST")
    fun attach(attachFunction: BiConsumer<ResourceLocation, WitcheryExtendedData<*>>, entity: Entity) {
        val data = factory()
        data.entity = entity as E
        data.setCapability(capability)
        attachFunction.accept(id, data)
    }

    companion object {
        /**
         * Builds a Capability directly, as Forge's constructor is not public.
         */
        @JvmField
        val CAPABILITY_FACTORY: ReflectiveLambdaGenerator.CapabilityFactory = ReflectiveLambdaGenerator.getCapabilityConstructor()
    }
}
