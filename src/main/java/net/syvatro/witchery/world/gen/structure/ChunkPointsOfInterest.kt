/*
 * Stores each chunk's points of interest as a Forge capability, split into vertical sections of 16
 * blocks that are created lazily. A block height shifted right by four gives the section index, so
 * getOrCreate and the array share one mapping. Saving writes one compound per section in index
 * order, with an empty compound for a missing one. Loading reads the compounds back by position
 * and turns empty ones into null.
 */
package net.syvatro.witchery.world.gen.structure

import net.minecraft.nbt.NBTBase
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.syvatro.witchery.extensions.ExtendedDataType

class ChunkPointsOfInterest(private val world: World? = null) : ICapabilitySerializable<NBTTagList> {
    companion object {
        /**
         * The storage passes work to serializeNBT and deserializeNBT, so the capability and the
         * object share one format; readNBT expects an NBTTagList.
         */
        val capability: Capability<ChunkPointsOfInterest> = ExtendedDataType.CAPABILITY_FACTORY(
            ChunkPointsOfInterest::class.java.name,
            object : Capability.IStorage<ChunkPointsOfInterest> {
                override fun writeNBT(capability: Capability<ChunkPointsOfInterest>, instance: ChunkPointsOfInterest, side: EnumFacing?) = instance.serializeNBT()

                override fun readNBT(capability: Capability<ChunkPointsOfInterest>, instance: ChunkPointsOfInterest, side: EnumFacing?, nbt: NBTBase) {
                    instance.deserializeNBT(nbt as NBTTagList)
                }
            },
            ::ChunkPointsOfInterest
        )

        @JvmField
        val CAPABILITY_ID = ResourceLocation("witchery", "points_of_interest")
    }

    private var _sections: Array<PointOfInterestsSection?>? = null

    /**
     * The array is built on first read and then cached; a world height of 256 gives (255 shr 4) +
     * 1 = 16 sections.
     */
    var sections: Array<PointOfInterestsSection?>
        get() {
            // One section per 16 blocks of world height, 16 sections when there is no world
            return _sections ?: Array<PointOfInterestsSection?>(world?.let { (it.func_72800_K() - 1 shr 4) + 1 } ?: 16) { null }.also { _sections = it }
        }
        set(value) {
            _sections = value
        }

    override fun hasCapability(capability: Capability<*>, facing: EnumFacing?): Boolean {
        return capability == Companion.capability
    }

    override fun <T> getCapability(capability: Capability<T>, facing: EnumFacing?): T? {
        return if (hasCapability(capability, facing)) Companion.capability.cast(this) else null
    }

    override fun serializeNBT() = NBTTagList().apply {
        for (section in sections) {
            // A null slot still appends an empty compound, so list positions keep matching section
            // indices.
            func_74742_a(section?.save() ?: NBTTagCompound())
        }
    }

    override fun deserializeNBT(nbt: NBTTagList) {
        // An empty list keeps the current array length; any other length replaces the array with
        // one of matching size.
        if (nbt.func_74745_c() != 0 && nbt.func_74745_c() != sections.size) {
            sections = arrayOfNulls(nbt.func_74745_c())
        }

        for (index in sections.indices) {
            val tag = nbt.func_150305_b(index)
            // A section that saved to an empty compound comes back as null.
            sections[index] = if (tag.func_82582_d()) {
                null
            } else {
                PointOfInterestsSection().also { it.load(tag) }
            }
        }
    }

    /**
     * Height 70 maps to section 4; the height must lie in 0 until sections.size * 16, or indexing
     * throws.
     */
    fun getOrCreate(height: Int) = height.shr(4).run {
        sections[this] ?: PointOfInterestsSection().also { sections[this] = it }
    }
}
