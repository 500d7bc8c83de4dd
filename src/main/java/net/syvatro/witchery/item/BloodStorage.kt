/*
 * Records whose blood an ItemStack holds, as one compound per index in a "Blood" list on the
 * stack's tag. The Entity overload of updateBloodOwner reduces a player to a game-profile
 * compound. It reduces any other entity to a type string plus an optional serialized custom name.
 * It then hands off to the UUID overload, which writes the list entry. hasBlood, getBloodName and
 * getEntityType read those entries back and check a stored profile first. clearBlood drops the
 * whole list.
 */
package net.syvatro.witchery.item

import java.util.UUID

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextComponentTranslation
import net.syvatro.witchery.util.getOrCreateTag
interface BloodStorage {
    @JvmDefault
    fun updateBloodOwner(stack: ItemStack, entity: Entity, index: Int = 0): ItemStack {
        // Players keep only their profile, so type and name stay null and the other overload
        // writes Profile instead of Name and Type.
        val (entityType, entityName, playerProfile) = if (entity is EntityPlayer) {
            Triple(null, null, NBTUtil.func_180708_a(NBTTagCompound(), entity.func_146103_bH()))
        } else {
            // Non-players store their registry id as text. The custom name is stored only when
            // func_145818_k_() is true, serialized so that getBloodName can parse it back.
            Triple("${EntityList.func_191301_a(entity)}", if (entity.func_145818_k_()) ITextComponent.Serializer.func_150696_a(entity.func_145748_c_()) else null, null).also {
                // Keep the entity from despawning once its blood is stored
                if (entity is EntityLiving) entity.func_110163_bv()
            }
        }

        val uuid = entity.func_110124_au()

        return updateBloodOwner(stack, uuid, entityType, entityName, playerProfile, index)
    }

    @JvmDefault
    fun updateBloodOwner(
            stack: ItemStack,
            id: UUID,
            type: String?,
            name: String?,
            profile: NBTTagCompound?,
            index: Int = 0
    ): ItemStack {
        val tag = stack.getOrCreateTag()

        val list = tag.func_150295_c("Blood", 10)

        // Pads the list with empty compounds until index exists. For example, with 1 entry and
        // index 3, size = 3 - 1 + 1 = 3, which gives 4 entries.
        if (index >= list.func_74745_c()) {
            val size = index - list.func_74745_c() + 1
            repeat(size) { list.func_74742_a(NBTTagCompound()) }
        }

        val blood = list.func_150305_b(index)

        blood.func_186854_a("ID", id)

        // A given profile takes precedence: Name and Type are then not written, matching the order
        // in which the readers check keys.
        if (profile == null) {
            if (name != null) {
                blood.func_74778_a("Name", name)
            }

            if (type != null) {
                blood.func_74778_a("Type", type)
            }
        } else {
            blood.func_74782_a("Profile", profile)
        }

        // Puts the list back under "Blood" so that a newly created list actually ends up in the
        // tag.
        tag.func_74782_a("Blood", list)

        return stack
    }

    @JvmDefault
    fun clearBlood(stack: ItemStack, index: Int) {
        if (!stack.func_77942_o())
            return

        val tag = stack.getOrCreateTag()

        // The index parameter is not used, so every entry is removed at once.
        tag.func_82580_o("Blood")

        // A tag left empty is set to null, so the stack ends up carrying no tag at all.
        if (tag.func_82582_d())
            stack.func_77982_d(null)
    }

    @JvmDefault
    fun hasBlood(stack: ItemStack, index: Int): Boolean {
        if (!stack.func_77942_o())
            return false

        // An index counts as present once the list has more entries than it, and padded empty
        // entries count too.
        return stack.getOrCreateTag().func_150295_c("Blood", 10).func_74745_c() > index
    }

    @JvmDefault
    fun getBloodName(stack: ItemStack, index: Int = 0): ITextComponent? {
        if (!stack.func_77942_o())
            return null

        val tag = stack.getOrCreateTag().func_150295_c("Blood", 10).func_150305_b(index)

        // Lookup order is the serialized custom name, then the profile's Name, then the translated
        // entity name from Type. The result is null when the Type lookup gives null.
        return if (tag.func_74764_b("Name"))
            ITextComponent.Serializer.func_150699_a(tag.func_74779_i("Name"))
        else if (tag.func_74764_b("Profile"))
            TextComponentString(tag.func_74775_l("Profile").func_74779_i("Name"))
        else EntityList.func_191302_a(ResourceLocation(tag.func_74779_i("Type")))?.let {
            TextComponentTranslation("entity.$it.name")
        }
    }

    @JvmDefault
    fun getEntityType(stack: ItemStack, index: Int = 0): Class<out Entity>? {
        if (!stack.func_77942_o())
            return null

        val tag = stack.getOrCreateTag().func_150295_c("Blood", 10).func_150305_b(index)

        // Any entry holding a Profile reports EntityPlayer; otherwise the class is looked up from
        // the stored Type.
        return if (tag.func_74764_b("Profile"))
            EntityPlayer::class.java
        else
            EntityList.getClass(ResourceLocation(tag.func_74779_i("Type")))
    }
}
