/*
 * Sends a medallion request to replace the player's familiar with one of a chosen type, or to
 * clear it. The type travels as the entity id of its registry key and is turned back into a type
 * through that entity's class. Applying it builds a new entity, saves it to NBT and stores that
 * snapshot as the player's familiar.
 */
package net.syvatro.witchery.network.medallion

import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumDyeColor
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.minecraftforge.fml.common.registry.EntityRegistry
import net.minecraftforge.registries.GameData
import net.syvatro.witchery.entity.familiar.FamiliarInstance
import net.syvatro.witchery.entity.familiar.FamiliarType
import net.syvatro.witchery.util.extension
class PacketChooseFamiliar(hand: EnumHand, name: String?, private var type: FamiliarType<*, *>?) : PacketFamiliarCheat(hand, name) {
    override fun write(buffer: PacketBuffer) {
        super.write(buffer)

        val key = FamiliarType.REGISTRY.getKey(type)
        // A type with no registry key is sent as -1.
        val id = if (key != null) EntityList.getID(key) else -1

        buffer.func_150787_b(id)
    }

    override fun affectPlayer(player: EntityPlayer) {
        // A null type clears the familiar, while asking for the type already held changes nothing,
        // so its name and colour stay.
        if (type == null) {
            player.extension.familiar = null
        } else if (player.extension.familiar?.familiarType != type) {
            val familiarType = type!!

            val entityType = FamiliarType.REGISTRY.getKey(familiarType)

            val entity = if (entityType != null) {
                EntityRegistry.getEntry(entityType)?.newInstance(player.field_70170_p)
            } else {
                null
            }

            if (entity != null) {
                val familiar = familiarType.create(entity)

                entity.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0f, 0f)

                if (entity is EntityLiving) {
                    entity.func_180482_a(entity.field_70170_p.func_175649_E(entity.func_180425_c()), null)
                }

                val customName = name ?: "Familiar"

                entity.func_96094_a(customName)

                val data = entity.func_189511_e(NBTTagCompound())
                data.func_74778_a("id", EntityList.func_191301_a(entity).toString())

                familiar.color = EnumDyeColor.WHITE

                // entityType cannot be null here, because entity is only non-null when entityType
                // was found.
                player.extension.familiar = FamiliarInstance(familiarType, entityType!!, data, EnumDyeColor.WHITE, false)
            }
        }
    }

    /**
     * Reads the fields in the order write sends them: hand, optional name, then entity id.
     */
    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), readName(buffer), FamiliarType.REGISTRY.get(GameData.getEntityRegistry().getValue(buffer.func_150792_a())?.entityClass))
}
