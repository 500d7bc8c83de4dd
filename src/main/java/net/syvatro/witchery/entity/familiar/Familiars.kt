/*
 * Treats entities as familiars bound to players, wrapping each either as itself, when it
 * implements Familiar, or through the FamiliarType found in FamiliarType.REGISTRY, and caching the
 * wrapper per entity UUID. A player's bound familiar is found by reading a UUID from the familiar
 * data in the player's extension and searching the server's worlds for that entity. summonFamiliar
 * rebuilds the stored entity from that data and marks it summoned. handlePlayerHurt moves part of
 * a player's damage onto the familiar, and handleLivingDeath links the deaths of owner and
 * familiar.
 */
@file:JvmName("Familiars")

package net.syvatro.witchery.entity.familiar

import java.util.HashMap
import java.util.UUID

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.syvatro.witchery.resources.FamiliarPowerManager
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.extension

/**
 * True when the entity implements Familiar with a non-null familiarType, or when its runtime class
 * is in the registry.
 */
fun Entity.canBeFamiliar() =
    (this is Familiar<*> && familiarType != null) || FamiliarType.REGISTRY.contains(javaClass)

/**
 * On a cache miss the new wrapper replaces whatever entry the UUID held. Throws
 * IllegalArgumentException for entities canBeFamiliar rejects, so callers must check that first.
 */
fun <T : Entity> T.getFamiliarInstance(): Familiar<T> {
    @Suppress("UNCHECKED_CAST")
    val type = if (this is Familiar<*>) familiarType else FamiliarType.REGISTRY[javaClass] as? FamiliarType<T, *>

    // Cached instances are keyed by func_110124_au() and kept only for the very entity they were
    // made for, brought in line with it through type.update on every lookup.
    return if (FAMILIAR_ENTITIES[func_110124_au()]?.let { it.originalEntity ?: it.entity } === this) {
        @Suppress("UNCHECKED_CAST") (FAMILIAR_ENTITIES[func_110124_au()] as Familiar<T>).apply { type!!.update(this@getFamiliarInstance, this) }
    } else if (this.canBeFamiliar()) (if (this is Familiar<*>) this as Familiar<T> else type!!.create(this) as Familiar<T>).apply { FAMILIAR_ENTITIES[this@getFamiliarInstance.func_110124_au()] = this }
    else throw IllegalArgumentException("${EntityList.func_191301_a(this)} can not be a familiar, please use the canBeFamiliar method to check before using this one")
}

/**
 * Holds at most one Familiar per UUID. Entries are only overwritten, never removed.
 */
private val FAMILIAR_ENTITIES: HashMap<UUID, Familiar<*>> = HashMap()

/**
 * Null when the player has no familiar record or that record has no data.
 */
val EntityPlayer.familiarId: UUID?
    get() = this.extension.familiar?.data?.func_186857_a("UUID")

/**
 * Null for a null id or when the player has no server. The sequence is lazy, so worlds after the
 * first hit are not searched. An entity with that UUID that canBeFamiliar rejects is skipped.
 */
fun EntityPlayer.getBoundFamiliarById(uuidFamiliar: UUID?): Familiar<*>? = if (uuidFamiliar == null) null else this.func_184102_h()?.let { server ->
    // The first world holding a matching familiar wins
    server.field_71305_c.asSequence().mapNotNull { world ->
        world.func_175733_a(uuidFamiliar)?.let { entity ->
            entity.takeIf(Entity::canBeFamiliar)?.let { familiarEntity ->
                familiarEntity.getFamiliarInstance()
            }
        }
    }.firstOrNull()
}

val EntityPlayer.boundFamiliar: Familiar<*>?
    get() {
        return this@boundFamiliar.getBoundFamiliarById(familiarId)
    }

fun EntityPlayer.getFamiliarName() = this.extension.familiar?.data?.func_74779_i("CustomName")

/**
 * A null player is always false. Any other player passes when power is null. Otherwise the active
 * familiar type must list power in FamiliarPowerManager.powers.
 */
fun EntityPlayer?.hasFamiliarPower(power: ResourceLocation?) = this != null && (power == null || this.activeFamiliarType?.let { type -> FamiliarPowerManager.powers[type]?.contains(power) } == true)

/**
 * Always null when the world's field_72995_K flag is set, and null while the familiar is not
 * summoned.
 */
val EntityPlayer.activeFamiliarType: FamiliarType<*, *>?
    get() = if (!this.field_70170_p.field_72995_K) this.extension.familiar?.run { if (isSummoned) familiarType else null } else null


/**
 * Returns null when there is no stored familiar, it is already summoned, or its data can't be
 * rebuilt into an entity. isSummoned is set only after the spawn, so a failed rebuild leaves the
 * record unsummoned.
 */
fun summonFamiliar(player: EntityPlayer, x: Double, y: Double, z: Double): Familiar<*>? {
    val playerEx = player.extension
    val familiar = playerEx.familiar
    if (familiar != null && !familiar.isSummoned) {
        val type = familiar.familiarType
        val summon =
        EntityList.func_75615_a(familiar.data, player.field_70170_p)?.apply { func_70012_b(x, y, z, 0.0f, 0.0f) }?.let { type.create(it) }
        if (summon != null) {
            summon.color = familiar.color
            summon.setFamiliarTamed(true)
            summon.setFamiliarOwnerId(player.func_110124_au())
            summon.setMaxHealth(50f)
            player.field_70170_p.func_72838_d(summon.entity)
            player.field_70170_p.func_72960_a(summon.entity, 7)
            familiar.isSummoned = true

            // nextFloat() * 0.4 + 0.8 lies in [0.8, 1.2), so the pitch ranges from about 0.33 up
            // to 0.5.
            summon.entity.func_184185_a(SoundEvents.field_187534_aX, 0.5f, 0.4f / (player.field_70170_p.field_73012_v.nextFloat() * 0.4f + 0.8f))

            return summon
        }
    }
    return null
}

/**
 * Within 24 blocks (squared distance at most 576) the familiar takes 10% of the damage, and
 * farther away 1%. For example, 20 damage nearby deals 2 to the familiar and leaves 18 for the
 * player. A share under 1 is not dealt to the familiar but is still taken off the player. If the
 * familiar entity isn't found, the 1% default is subtracted anyway.
 */
fun handlePlayerHurt(event: LivingHurtEvent, player: EntityPlayer) {
    if (event.entityLiving.field_70170_p.field_72995_K || event.isCanceled) return

    val totalDamage = event.amount

    val mortalityFactor = 0.01f
    var redirectedDamage = totalDamage * mortalityFactor

    val instance = player.extension.familiar
    if (instance != null) {
        val familiar = player.getBoundFamiliarById(player.familiarId)
        if (familiar != null) {
            val shareFactor = if (familiar.entity.func_70068_e(player) <= 24f * 24f) 0.1f else mortalityFactor
            redirectedDamage = totalDamage * shareFactor
            if (redirectedDamage >= 1f)
                familiar.entity.func_70097_a(event.source, redirectedDamage)
        }
        event.amount = event.amount - redirectedDamage
    }
}


fun handleLivingDeath(event: LivingDeathEvent) {
    if (event.entityLiving.field_70170_p.field_72995_K || event.isCanceled) return

    // When a player dies, a bound familiar that is still alive is dismissed with particles.
    if (event.entityLiving is EntityPlayer) {
        (event.entityLiving as EntityPlayer).boundFamiliar?.let { familiar ->
            if (!familiar.entity.field_70128_L) {
                val owner = familiar.func_70902_q()
                familiar.dismiss()

                event.entityLiving.field_70170_p.addNewParticles(EnumParticleTypes.SPELL_INSTANT, familiar.entity.field_70165_t, familiar.entity.field_70163_u, familiar.entity.field_70161_v, 0.0, 20)
                if (owner is EntityPlayer) {
                    owner.extension.markChanged()
                }
            }
        }
    } else {
        val familiar = event.entityLiving.getFamiliarInstance()
        if (familiar.isFamiliar) {
            val owner = familiar.func_70902_q()
            // Only the owner's bound familiar hurts the owner for twice the owner's max health and
            // is dismissed. Any other familiar gets func_70606_j(1f). Both cases cancel the death.
            if (owner is EntityPlayer && (familiar.entity as EntityLivingBase).func_110124_au() == owner.familiarId) {
                owner.func_70097_a(DamageSource.field_76376_m, owner.func_110138_aP() * 2.0f)

                familiar.dismiss()

                event.entityLiving.field_70170_p.addNewParticles(EnumParticleTypes.SPELL_INSTANT, (familiar.entity as EntityLivingBase).field_70165_t, (familiar.entity as EntityLivingBase).field_70163_u, (familiar.entity as EntityLivingBase).field_70161_v, 0.0, 20)

                owner.extension.markChanged()

                event.isCanceled = true
            } else {
                (event.entity as EntityLivingBase).func_70606_j(1f)
                event.isCanceled = true
            }
        }
    }
}
