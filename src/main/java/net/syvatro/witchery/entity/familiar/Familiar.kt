/*
 * Lets an entity act as a player's familiar. The defaults assume the implementer is the entity
 * itself, and some also assume it is a living or tameable entity. The familiar flag and the
 * optional color live in the entity's data manager. The player's extension data keeps a
 * FamiliarInstance with the type, color, summoned state and an NBT snapshot. bindTo clears the
 * player's old familiar, snapshots this entity into that record, syncs it and raises health to 50.
 * dismiss kills the entity and writes its current state back into the same record.
 */
package net.syvatro.witchery.entity.familiar

import java.util.UUID

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.IEntityOwnable
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.attributes.IAttribute
import net.minecraft.entity.ai.attributes.IAttributeInstance
import net.minecraft.entity.passive.EntityTameable
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.EnumDyeColor
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataParameter
import net.minecraft.util.EnumParticleTypes
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.util.extension
interface Familiar<T : Entity> : IEntityOwnable {
    /**
     * Null while the type is not registered, for instance when its config entry is off.
     */
    val familiarType: FamiliarType<T, *>?

    val familiarProperty: DataParameter<Boolean>

    /**
     * Without a parameter, color reads as metadata 0 and writes are dropped.
     */
    @JvmDefault
    val colorParameter: DataParameter<Byte>?
        get() = null

    /**
     * Candidate names for bindTo; a random one is picked when the entity has no custom name.
     */
    @JvmDefault
    val names: Array<String>?
        get() = null

    // Implementations are expected to be the entity itself.
    @JvmDefault
    val entity: T
        get() = this as T

    /**
     * The entity this familiar stands in for, when it wraps another entity rather than being one.
     */
    @JvmDefault
    var originalEntity: T?
        get() = null
        set(value) {}

    @JvmDefault
    val isValid: Boolean
        get() = true

    /**
     * Health restored by clearFamiliar; max health is reset to 10 first, so with vanilla health
     * clamping a value above 10 still ends at 10.
     */
    @JvmDefault
    val defaultHealth: Float
        get() = 10F

    /**
     * Status byte that dismiss(player) sends through setEntityState and that
     * handleDismissParticles matches on the client.
     */
    @JvmDefault
    val particleEffectId: Byte
        get() = 64

    @JvmDefault
    val isFamiliarSitting: Boolean
        get() {
            // Entities that are not EntityTameable must override this, or reading it throws
            // IllegalStateException.
            return (entity as? EntityTameable)?.isSitting
                ?: error("isFamiliarSitting is not implemented in ${this::class.simpleName}")
        }

    /**
     * Kept in the data manager rather than a plain field, so the flag reaches clients along with
     * the entity.
     */
    @JvmDefault
    var isFamiliar: Boolean
        get() = entity.dataManager.get(familiarProperty)
        set(value) {
            entity.dataManager.set(familiarProperty, value)
        }

    @JvmDefault
    var color: EnumDyeColor
        get() {
            val color = colorParameter?.let { entity.dataManager.get(it).toByte() } ?: 0

            return EnumDyeColor.byMetadata(color.toInt())
        }
        set(value) {
            val colorParam = colorParameter
            if (colorParam != null) {
                entity.dataManager.set(colorParam, value.metadata.toByte())
            }
        }

    /**
     * Max health is raised before health is set, because vanilla setHealth clamps to the current
     * maximum; for example, 50 would otherwise be cut to 10.
     */
    @JvmDefault
    fun setMaxHealth(maxHealth: Float) {
        isFamiliar = true

        getFamiliarAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = maxHealth.toDouble()

        setFamiliarHealth(maxHealth)
    }

    @JvmDefault
    fun clearFamiliar() {
        isFamiliar = false

        getFamiliarAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 10.0

        setFamiliarHealth(defaultHealth)
    }

    @JvmDefault
    fun getFamiliarOwner(base: EntityLivingBase?): EntityLivingBase? {
        // Only the server with the familiar flag set resolves the owner from online players; this
        // returns null if the owner has no id or is offline. Otherwise the caller's own base owner
        // is returned.
        return if (isFamiliar && !entity.world.isRemote) {
            val ownerId = ownerId
            if (ownerId == null) null else entity.world.minecraftServer?.playerList?.players?.firstOrNull { it.gameProfile.id == ownerId }
        } else {
            base
        }
    }

    @JvmDefault
    fun bindTo(player: EntityPlayer) {
        val previousFamiliar = player.boundFamiliar
        // The old familiar is cleared first, so its flag and health go back to defaults before
        // this one takes its place.
        previousFamiliar?.clearFamiliar()

        val name = names?.let { it[player.rng.nextInt(it.size)] } ?: "Familiar"

        if (!entity.hasCustomName() && name.isNotEmpty()) {
            entity.customNameTag = name
        }

        val data = player.extension
        // The snapshot is taken before setMaxHealth, so the stored tag holds the health from
        // before binding; "id" records the entity's registry key.
        val tag = entity.writeToNBT(NBTTagCompound())
        tag.setString("id", "${EntityList.getKey(entity)}")

        // familiarType must be registered here; a null type throws.
        data.familiar =
            FamiliarInstance(familiarType!!, FamiliarType.REGISTRY.getKey(familiarType)!!, tag, color, true)
        data.sync()

        setMaxHealth(50.0F)
    }

    @JvmDefault
    fun dismiss(player: EntityPlayer) {
        dismiss()

        if (isBoundTo(player)) {
            // Sent only when this player is the bound one, which makes clients in range run
            // handleDismissParticles.
            player.world.setEntityState(entity, particleEffectId)

            player.extension.sync()
        }
    }

    @JvmDefault
    fun dismiss() {
        val owner = owner

        // Only acts for a player owner bound to this entity; for anyone else the entity stays
        // alive and nothing is stored.
        if (owner is EntityPlayer && isBoundTo(owner)) {
            entity.playSound(
                SoundEvents.ENTITY_ENDERMEN_TELEPORT,
                0.5f,
                0.4f / (entity.world.rand.nextFloat() * 0.4f + 0.8f)
            )

            entity.setDead()

            // Marks the record unsummoned and refreshes its color, id and NBT, so the stored
            // familiar matches the entity as it was when dismissed.
            owner.extension.familiar?.let {
                it.isSummoned = false
                it.color = color
                it.data.setString("id", "${EntityList.getKey(entity)}")
                entity.writeToNBT(it.data)
            }
        }
    }

    @JvmDefault
    fun isBoundTo(boundEntity: EntityPlayer): Boolean {
        // Binding is decided by the player's stored familiar id, not by ownerId.
        return boundEntity.familiarId == entity.uniqueID
    }

    @JvmDefault
    @SideOnly(Side.CLIENT)
    fun color(red: Float, green: Float, blue: Float, multiplier: Float) {
        // Splits 0xRRGGBB into 0–1 channels; for example, 0xFF8000 gives 1.0, about 0.502 and 0.0,
        // each then scaled and offset by the arguments.
        val colorValue = color.colorValue
        val initialRed = (colorValue shr 16 and 255) / 255.0f
        val initialGreen = (colorValue shr 8 and 255) / 255.0f
        val initialBlue = (colorValue and 255) / 255.0f

        GlStateManager.color(initialRed * multiplier + red, initialGreen * multiplier + green, initialBlue * multiplier + blue)
    }

    @JvmDefault
    @SideOnly(Side.CLIENT)
    fun handleDismissParticles(id: Byte): Boolean {
        if (id == particleEffectId) {
            for (i in 0 until 20) {
                entity.world.spawnParticle(
                    EnumParticleTypes.SPELL_INSTANT,
                    entity.posX + entity.world.rand.nextDouble() * 2 - 1,
                    entity.posY + entity.world.rand.nextDouble(),
                    entity.posZ + entity.world.rand.nextFloat() * 2 - 1,
                    0.0,
                    0.0,
                    0.0
                )
            }
            return true
        }

        return false
    }

    @JvmDefault
    fun setFamiliarHealth(value: Float) {
        (entity as? EntityLivingBase
            ?: error("setFamiliarHealth is not implemented in ${this::class.simpleName}")).health = value
    }

    @JvmDefault
    fun getFamiliarAttribute(attribute: IAttribute): IAttributeInstance {
        return (entity as? EntityLivingBase
            ?: error("getFamiliarAttribute is not implemented in ${this::class.simpleName}")).getEntityAttribute(attribute)
    }

    @JvmDefault
    fun setFamiliarTamed(value: Boolean) {
        (entity as? EntityTameable
            ?: error("setFamiliarTamed is not implemented in ${this::class.simpleName}")).isTamed = value
    }

    @JvmDefault
    fun setFamiliarOwnerId(id: UUID?) {
        (entity as? EntityTameable
            ?: error("setFamiliarOwnerId is not implemented in ${this::class.simpleName}")).ownerId = id
    }
}
