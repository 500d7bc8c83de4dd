/*
 * Copies a player's extended data (the current alternate form, the familiar and each
 * transformation's NBT) into a packet and applies it to the receiving player's extension. The
 * PlayerExtendedData constructor takes the snapshot, and write serializes it in a fixed order. The
 * buffer constructor must parse the data in that same order. Apply sets the form and the familiar,
 * passes each NBT to the matching transformation's read, and only then calls
 * ShapeShift.initCurrentShift.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.EntityList
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumDyeColor
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.PacketBuffer
import net.minecraftforge.registries.GameData
import net.syvatro.witchery.common.ShapeShift
import net.syvatro.witchery.entity.familiar.FamiliarInstance
import net.syvatro.witchery.entity.familiar.FamiliarType
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.transformation.AlternateForm
import net.syvatro.witchery.transformation.Transformation
import net.syvatro.witchery.transformation.TransformationType
import net.syvatro.witchery.util.extension
class PacketExtendedPlayerSync : WitcheryNetworkPacket {
    private val transformationData: Map<TransformationType<out Transformation>, NBTTagCompound>
    private val form: AlternateForm?
    private val familiar: FamiliarInstance?

    override fun write(buffer: PacketBuffer) {
        buffer.func_150787_b(AlternateForm.REGISTRY.getId(form))
        // -1 stands for no familiar, and the familiar's data, color and summoned flag are written
        // only when a familiar exists.
        buffer.func_150787_b(FamiliarType.REGISTRY.getKey(familiar?.familiarType)?.let(EntityList::getID) ?: -1)

        familiar?.let { familiar ->
            buffer.func_150786_a(familiar.data)
            buffer.func_150787_b(familiar.color.func_176765_a())
            buffer.writeBoolean(familiar.isSummoned)
        }

        // The count comes first so the buffer constructor knows how many id and NBT pairs to read.
        buffer.func_150787_b(transformationData.size)
        transformationData.forEach { (type, data) ->
            buffer.func_150787_b(TransformationType.REGISTRY.getId(type))
            buffer.func_150786_a(data)
        }
    }

    override fun apply(player: EntityPlayer) {
        val playerEx = player.extension
        playerEx.currentForm = form
        playerEx.familiar = familiar

        transformationData.forEach { (type, data) ->
            playerEx.getTransformation(type).read(data)
        }
        // Called last, after the form, the familiar and all transformations have been updated.
        ShapeShift.initCurrentShift(player)
    }

    constructor(playerEx: PlayerExtendedData) {
        form = playerEx.currentForm
        familiar = playerEx.familiar
        // Each transformation writes into a fresh NBTTagCompound, and the packet keeps these in
        // its own HashMap.
        transformationData = playerEx.transformations.mapValuesTo(HashMap()) { (_, trait) -> NBTTagCompound().also(trait::write) }
    }

    constructor(buffer: PacketBuffer) {
        form = AlternateForm.REGISTRY[buffer.func_150792_a()]

        // The familiar type is found by going from the entity registry id to its entity class; if
        // no type results, none of the familiar fields are read.
        val type = FamiliarType.REGISTRY[GameData.getEntityRegistry().getValue(buffer.func_150792_a())?.entityClass]

        familiar = type?.let {
            FamiliarInstance(
                it,
                FamiliarType.REGISTRY.getKey(type)!!,
                buffer.func_150793_b()!!,
                EnumDyeColor.func_176764_b(buffer.func_150792_a()),
                buffer.readBoolean())
        }

        val data = HashMap<TransformationType<out Transformation>, NBTTagCompound>()

        repeat(buffer.func_150792_a()) {
            val type1 = TransformationType.REGISTRY[buffer.func_150792_a()]
            val data1 = buffer.func_150793_b()

            // A pair with an unknown type id or null NBT is dropped, but both values have already
            // been read, so later reads stay aligned.
            if (type1 != null && data1 != null)
                data[type1] = data1
        }

        transformationData = data
    }
}
