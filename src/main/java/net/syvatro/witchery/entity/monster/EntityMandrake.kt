/*
 * A hostile mob that swims, wanders, melee-attacks and targets players, and whose attack hook
 * applies a potion effect to a player instead of doing a superclass attack. The AI setup first
 * lets the superclass run, then adds goal tasks to field_70714_bg and target tasks to
 * field_70715_bh, where a lower number means a higher priority. The companion's properties supply
 * registration data: creature type, spawn-egg colours, size and renderer.
 */
package net.syvatro.witchery.entity.monster

import net.minecraft.entity.Entity
import net.minecraft.entity.EnumCreatureType
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAIAttackMelee
import net.minecraft.entity.ai.EntityAIHurtByTarget
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAINearestAttackableTarget
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWander
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.ai.attributes.IAttributeInstance
import net.minecraft.entity.monster.EntityMob
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.init.SoundEvents
import net.minecraft.potion.PotionEffect
import net.minecraft.util.DamageSource
import net.minecraft.util.SoundEvent
import net.minecraft.world.World
import net.syvatro.witchery.client.renderer.entity.RenderMandrake
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.item.ItemEarmuffs

class EntityMandrake(world: World) : EntityMob(world) {
    init {
        field_70728_aV = 0
    }

    override fun func_184651_r() {
        super.func_184651_r()

        field_70714_bg.func_75776_a(5, EntityAIWanderAvoidWater(this, 1.0))
        field_70714_bg.func_75776_a(1, EntityAISwimming(this))
        // The false passed to EntityAIAttackMelee means the mob does not keep chasing a target it
        // has lost sight of. Priority 5 is shared by the wander-avoid-water and look-idle tasks.
        field_70714_bg.func_75776_a(2, EntityAIAttackMelee(this, 1.0, false))
        field_70714_bg.func_75776_a(3, EntityAIWander(this, 0.8))
        field_70714_bg.func_75776_a(4, EntityAIWatchClosest(this, EntityPlayer::class.java, 8f))
        field_70714_bg.func_75776_a(5, EntityAILookIdle(this))
        // Nearest players are chosen with a sight check (true), and anything that hurts the mob
        // becomes a target without calling nearby mobs for help (false).
        field_70715_bh.func_75776_a(1, EntityAINearestAttackableTarget(this, EntityPlayer::class.java, true))
        field_70715_bh.func_75776_a(2, EntityAIHurtByTarget(this, false))
    }

    override fun func_110147_ax() {
        super.func_110147_ax()

        val movementSpeed: IAttributeInstance = func_110148_a(SharedMonsterAttributes.field_111263_d)

        // Runs after the superclass has set up attributes, so 0.65 replaces whatever base the
        // superclass gave this attribute.
        movementSpeed.func_111128_a(0.65)
    }

    override fun func_82143_as(): Int {
        val attackTarget = func_70638_az()

        // With no target the result is 3. With one it grows with func_110143_aJ(): for example 8.5
        // gives 3 + (7.5).toInt() = 10.
        return if (attackTarget == null) 3 else 3 + (func_110143_aJ() - 1F).toInt()
    }

    override fun func_184639_G(): SoundEvent? = SoundEvents.field_189105_bM

    override fun func_184601_bQ(damageSourceIn: DamageSource): SoundEvent? = SoundEvents.field_189105_bM

    override fun func_184615_bR(): SoundEvent? = SoundEvents.field_187553_bI

    /**
     * Always returns true and never calls the superclass, so no damage comes from here. The effect
     * lasts 300 ticks at amplifier 1 and is skipped while the player already has it, so its timer
     * is not refreshed.
     */
    override fun func_70652_k(entity: Entity): Boolean {
        // The mandrake's scream nauseates players who aren't wearing earmuffs
        if (!field_70170_p.field_72995_K && entity is EntityPlayer && !entity.func_70644_a(MobEffects.field_76431_k) && !ItemEarmuffs.isHelmWorn(entity))
            entity.func_70690_d(PotionEffect(MobEffects.field_76431_k, 300, 1))

        return true
    }

    companion object {
        /**
         * A getter, so a new Properties object is built on each access.
         */
        val properties get() = WitcheryEntities.Properties().creature(EnumCreatureType.MONSTER).egg(0xA56D59, 0x21872F).size(0.6f, 0.9f).render { ::RenderMandrake }
    }
}
