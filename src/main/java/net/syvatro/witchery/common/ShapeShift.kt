package net.syvatro.witchery.common

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap

import java.util.UUID

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.attributes.AttributeModifier
import net.minecraft.entity.ai.attributes.IAttribute
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.util.EntityDamageSource
import net.minecraftforge.event.entity.living.LivingFallEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.syvatro.witchery.network.PacketSyncEntitySize
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.resources.AlternateFormStatManager
import net.syvatro.witchery.transformation.AlternateForm
import net.syvatro.witchery.transformation.AlternateFormStatType
import net.syvatro.witchery.util.ResizingUtils
import net.syvatro.witchery.util.extension

/**
 * Puts a player into the shape of their current alternate form: its size, eye height and step
 * height, whether it flies, and the attribute modifiers its stats give at the level of the
 * transformation the form belongs to.
 */
object ShapeShift {
    private val HEALTH_MODIFIER = UUID.fromString("5b6b8a2e-86c2-4c1f-9d55-0a7e4d6f3c01")
    private val SPEED_MODIFIER = UUID.fromString("5b6b8a2e-86c2-4c1f-9d55-0a7e4d6f3c02")
    private val DAMAGE_MODIFIER = UUID.fromString("5b6b8a2e-86c2-4c1f-9d55-0a7e4d6f3c03")

    fun initCurrentShift(player: EntityPlayer) {
        val stats = getStats(player)

        with(ResizingUtils) { player.resize(stats.width, stats.height) }
        player.eyeHeight = stats.eyeHeight
        player.stepHeight = stats.stepHeight

        // Creative and spectator players keep their own flight.
        if (!player.capabilities.isCreativeMode && !player.isSpectator) {
            player.capabilities.allowFlying = stats.canFly

            if (!stats.canFly) {
                player.capabilities.isFlying = false
            }

            player.sendPlayerAbilities()
        }

        setModifier(player, SharedMonsterAttributes.MAX_HEALTH, HEALTH_MODIFIER, getStatModifier(player, AlternateFormStatType.HEALTH), 0)
        setModifier(player, SharedMonsterAttributes.MOVEMENT_SPEED, SPEED_MODIFIER, getStatModifier(player, AlternateFormStatType.SPEED), 1)
        setModifier(player, SharedMonsterAttributes.ATTACK_DAMAGE, DAMAGE_MODIFIER, getStatModifier(player, AlternateFormStatType.DAMAGE), 0)

        // Health above a lowered maximum is cut down to it.
        if (player.health > player.maxHealth) {
            player.health = player.maxHealth
        }

        if (!player.world.isRemote) {
            WitcheryNetworkChannel.sendToAll(PacketSyncEntitySize(player))
        }
    }

    /**
     * In a form, what its hands can't hold (anything but its holdable item) falls from them, and
     * the armour of a form that wears none falls off.
     */
    fun tick(player: EntityPlayer) {
        val stats = getStats(player)

        for (slot in EntityEquipmentSlot.values()) {
            val stack = player.getItemStackFromSlot(slot)
            val hand = slot.slotType == EntityEquipmentSlot.Type.HAND

            if (player.extension.currentForm != null && !stack.isEmpty && !(if (hand) stack.item == stats.holdableItem else stats.wearsArmor)) {
                player.setItemStackToSlot(slot, ItemStack.EMPTY)
                player.dropItem(stack, false)
            }
        }
    }

    /**
     * A player in a form takes its resistance's share off the harm, and a creature striking it takes
     * the form's reflection damage; a player's damage_percentage adds its per cent to the harm dealt.
     */
    fun hurt(event: LivingHurtEvent) {
        val victim = event.entityLiving
        val source = event.source
        val attacker = source.trueSource

        if (attacker is EntityPlayer) {
            event.amount *= 1 + getStatModifier(attacker, AlternateFormStatType.DAMAGE_PERCENTAGE) / 100
        }

        if (victim is EntityPlayer) {
            event.amount *= 1 - getStatModifier(victim, AlternateFormStatType.RESISTANCE)

            if (victim.extension.currentForm != null && getStats(victim).reflectionDamage.toFloat() > 0f && attacker is EntityLivingBase && attacker == source.immediateSource && (source as? EntityDamageSource)?.isThornsDamage != true) {
                attacker.attackEntityFrom(EntityDamageSource("thorns", victim).setIsThornsDamage(), getStats(victim).reflectionDamage.toFloat())
            }
        }
    }

    /**
     * A form's jump adds to the upward push of a jump, and its leap pushes the jump on the way the
     * player looks.
     */
    fun jump(player: EntityPlayer) {
        val leap = getStatModifier(player, AlternateFormStatType.LEAP)
        val look = player.lookVec

        player.motionY += getStatModifier(player, AlternateFormStatType.JUMP)
        player.motionX += look.x * leap
        player.motionZ += look.z * leap
    }

    /**
     * A player's form takes its fall share off the harm of a fall.
     */
    fun fall(event: LivingFallEvent) {
        (event.entityLiving as? EntityPlayer)?.let { event.damageMultiplier *= 1 - getStatModifier(it, AlternateFormStatType.FALL) }
    }

    /**
     * The modifier the player's current form gives the stat, 0 when it gives none. A form's stats
     * list modifiers by level: the entry of the highest level not above the level of the form's
     * transformation applies.
     */
    fun getStatModifier(player: EntityPlayer, type: AlternateFormStatType): Float {
        val playerEx = player.extension
        val stats = getStats(player)
        val level = stats.transformationType?.let { playerEx.getTransformation(it).level } ?: 0

        var modifiers = stats.statModifierCache.get(level)

        if (modifiers == null) {
            val best = stats.statModifiers.keys.filter { it <= level }.maxOrNull()
            modifiers = if (best == null) Object2FloatOpenHashMap() else stats.statModifiers.get(best)
            stats.statModifierCache.put(level, modifiers)
        }

        return modifiers!!.getFloat(type)
    }

    private fun getStats(player: EntityPlayer) =
            AlternateFormStatManager.stats[player.extension.effectiveForm] ?: AlternateForm.Stats()

    private fun setModifier(player: EntityPlayer, attribute: IAttribute, id: UUID, amount: Float, operation: Int) {
        val instance = player.getEntityAttribute(attribute) ?: return

        instance.removeModifier(id)

        if (amount != 0f) {
            instance.applyModifier(AttributeModifier(id, "Alternate form", amount.toDouble(), operation))
        }
    }
}
