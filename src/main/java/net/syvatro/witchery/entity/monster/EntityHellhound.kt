/*
 * Defines a hostile mob that picks targets among sheep, players and EntityElle, softens damage
 * from non-player, non-arrow attackers, and can be turned into an EntityWolf. Using the right item
 * in func_184645_a starts a conversion: the synced CONVERTING flag is raised and a server-side
 * countdown is set. Each server tick, func_70071_h_ subtracts getConversionTimeBoost from that
 * countdown and calls convertToWolf once it reaches zero. The countdown is saved to and restored
 * from NBT, so a reload resumes it. A separate wet-then-shake cycle is started on the server,
 * mirrored to clients through status byte 8, and drives splash particles and the getShakeAngle
 * animation.
 */
package net.syvatro.witchery.entity.monster

import com.google.common.base.Predicate
import net.minecraft.block.Block
import net.minecraft.entity.Entity
import net.minecraft.entity.EnumCreatureType
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAIAttackMelee
import net.minecraft.entity.ai.EntityAIHurtByTarget
import net.minecraft.entity.ai.EntityAILeapAtTarget
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAINearestAttackableTarget
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWander
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.EntityMob
import net.minecraft.entity.passive.EntitySheep
import net.minecraft.entity.passive.EntityWolf
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.projectile.EntityArrow
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.init.SoundEvents
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataParameter
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.potion.PotionEffect
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundEvent
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.MathHelper
import net.minecraft.world.EnumDifficulty
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.entity.passive.EntityElle
import net.syvatro.witchery.init.WitcheryEntities
import kotlin.math.PI
import net.syvatro.witchery.util.rangeTo
import net.syvatro.witchery.util.minus
import net.syvatro.witchery.util.plus

class EntityHellhound(world: World) : EntityMob(world) {

    companion object {
        /**
         * Synced boolean registered against this class; func_70088_a gives it the default false,
         * and startConversion is the only place that sets it to true.
         */
        private val CONVERTING: DataParameter<Boolean> = EntityDataManager.func_187226_a(EntityHellhound::class.java, DataSerializers.field_187198_h)

        /**
         * Builds a fresh Properties on every access; the render lambda defers creating the
         * renderer to HellhoundRenderFactory.
         */
        val properties: WitcheryEntities.Properties
            get() = WitcheryEntities.Properties()
                    .creature(EnumCreatureType.MONSTER)
                    .size(0.9f, 0.9f)
                    .egg(0xD86500, 0x5B1208)
                    .render { HellhoundRenderFactory }
    }

    /**
     * Reads the synced flag, so clients see a conversion that only the server started; nothing in
     * this class sets it back to false.
     */
    val isConverting: Boolean
        get() = field_70180_af.func_187225_a(CONVERTING)

    /**
     * Multiplied by 0.6 each tick in func_70071_h_ (1.0 → 0.6 → 0.36) and interpolated by
     * getInterestedAngle.
     */
    private var headRotationCourse: Float = 0.toFloat()
    private var headRotationCourseOld: Float = 0.toFloat()
    /**
     * Set while func_70026_G is true; cleared only when a shake finishes.
     */
    private var isHellhoundWet: Boolean = false
    private var isShaking: Boolean = false
    /**
     * Advances by 0.05 per tick during a shake; the shake ends once prevShakeTime reaches 2.0,
     * about 41 ticks after it starts.
     */
    private var shakeTime: Float = 0.toFloat()
    private var prevShakeTime: Float = 0.toFloat()
    /**
     * Remaining ticks before the wolf conversion; only meaningful while isConverting is true.
     */
    private var conversionTime: Int = 0

    init {
        this.field_70178_ae = true
    }

    override fun func_184651_r() {
        super.func_184651_r()

        // Lower numbers are higher priority; several tasks share priority 5.
        field_70714_bg.func_75776_a(5, EntityAIWanderAvoidWater(this, 1.0))
        field_70714_bg.func_75776_a(1, EntityAISwimming(this))
        field_70714_bg.func_75776_a(2, EntityAILeapAtTarget(this, 0.4f))
        field_70714_bg.func_75776_a(3, EntityAIAttackMelee(this, 1.0, true))
        field_70714_bg.func_75776_a(4, EntityAIWander(this, 1.0))
        field_70714_bg.func_75776_a(5, EntityAIWatchClosest(this, EntityPlayer::class.java, 8.0f))
        field_70714_bg.func_75776_a(5, EntityAILookIdle(this))
        field_70715_bh.func_75776_a(1, EntityAIHurtByTarget(this, true))
        field_70715_bh.func_75776_a(2, EntityAINearestAttackableTarget(this, EntitySheep::class.java, true))

        // Only targets within 5 blocks
        val predicate = object : Predicate<EntityLivingBase> {
            override fun apply(input: EntityLivingBase?): Boolean {
                // 25.0 is 5 squared, matching the 5-block limit above, so the value compared is a
                // squared distance; a null candidate is always rejected.
                return input != null && input.func_70068_e(this@EntityHellhound) < 25.0
            }
        }
        // Players and EntityElle share the same distance predicate.
        field_70715_bh.func_75776_a(3, EntityAINearestAttackableTarget(this, EntityPlayer::class.java, 10, true, false, predicate))
        field_70715_bh.func_75776_a(4, EntityAINearestAttackableTarget(this, EntityElle::class.java, 10, true, false, predicate))
    }

    override fun func_110147_ax() {
        super.func_110147_ax()
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.30000001192092896)
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0)
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0)
    }

    /**
     * Adds 2 to the inherited value and caps the result at 20, e.g. 19 + 2 = 21 becomes 20.
     */
    override fun func_70658_aO(): Int {
        var i = super.func_70658_aO() + 2

        if (i > 20) {
            i = 20
        }

        return i
    }

    override fun func_70088_a() {
        super.func_70088_a()
        field_70180_af.func_187214_a(CONVERTING, false)
    }

    /**
     * The wolf is set up from this entity (func_82149_j, then func_180482_a with the world's value
     * at the wolf's position) before this entity is removed. The wolf is then added, gets a
     * 200-tick effect, and world event 1017 fires at the old position.
     */
    private fun convertToWolf() {
        val entitywolf = EntityWolf(field_70170_p)
        entitywolf.func_82149_j(this)
        entitywolf.func_180482_a(field_70170_p.func_175649_E(entitywolf.func_180425_c()), null)
        field_70170_p.func_72900_e(this)
        field_70170_p.func_72838_d(entitywolf)
        entitywolf.func_70690_d(PotionEffect(MobEffects.field_76431_k, 200, 0))

        field_70170_p.func_175718_b(1017, func_180425_c(), 0)
    }

    override fun func_184645_a(player: EntityPlayer, hand: EnumHand): Boolean {
        val stack = player.func_184586_b(hand)

        // All four conditions must hold: a non-empty stack, the expected item, damage value 0, and
        // an active field_76437_t effect. startConversion removes that effect, so a repeat use
        // fails until the effect is present again.
        if (!stack.func_190926_b() && stack.func_77973_b() == Items.field_151153_ao && stack.func_77952_i() == 0 && func_70644_a(MobEffects.field_76437_t)) {

            // The item is used up unless the player's field_75098_d flag is set.
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1)
            }

            // Only the server starts the countdown; clients learn of it through the synced flag.
            // Both sides still return true.
            if (!field_70170_p.field_72995_K) {
                // 0x3E8 is 1000, so the countdown is 3600 to 4599 ticks.
                startConversion(field_70146_Z.nextInt(0x3E8) + 3600)
            }

            return true
        }

        return false
    }

    override fun func_180429_a(pos: BlockPos, block: Block) {
        func_184185_a(SoundEvents.field_187869_gK, 0.15f, 1.0f)
    }

    override fun func_70014_b(compound: NBTTagCompound) {
        super.func_70014_b(compound)
        // -1 marks "not converting" so that func_70037_a can skip the restore.
        compound.func_74768_a("ConversionTime", if (isConverting) conversionTime else -1)
    }

    override fun func_70037_a(compound: NBTTagCompound) {
        super.func_70037_a(compound)

        // Restores only when the tag exists with type id 99 and is not -1; startConversion then
        // re-applies the flag and the effect for the remaining time.
        if (compound.func_150297_b("ConversionTime", 99) && compound.func_74762_e("ConversionTime") != -1) {
            startConversion(compound.func_74762_e("ConversionTime"))
        }
    }

    /**
     * Sets the countdown and flag, removes field_76437_t, and adds an effect lasting the full
     * countdown. Its amplifier is the difficulty's func_151525_a minus 1, coerced to at most 0: 0
     * when that value is 1 or more, -1 when it is 0.
     */
    private fun startConversion(time: Int) {
        conversionTime = time
        field_70180_af.func_187227_b(CONVERTING, true)
        func_184589_d(MobEffects.field_76437_t)
        func_70690_d(PotionEffect(
                MobEffects.field_76420_g,
                time,
                (field_70170_p.func_175659_aa().func_151525_a() - 1).coerceAtMost(0)))
    }

    // Nearby iron bars and beds occasionally speed up the conversion
    private fun getConversionTimeBoost(): Int {
        // The base step is 1 per tick. On 1% of ticks, positions from pos-4 to pos+4 are scanned,
        // and each matching block adds 1 with a 30% chance; for example, 5 matches add 1.5 on
        // average on that tick.
        var i = 1

        if (field_70146_Z.nextFloat() < 0.01f) {
            val pos = func_180425_c()

            // Iteration relies on the imported rangeTo, minus and plus helpers for BlockPos.
            for (mutableBlockPos1 in (pos - 4)..(pos + 4)) {
                val iblockstate = field_70170_p.func_180495_p(mutableBlockPos1)
                val block = iblockstate.func_177230_c()

                if (block == Blocks.field_150411_aY || block == Blocks.field_150324_C) {
                    if (field_70146_Z.nextFloat() < 0.3f) {
                        ++i
                    }
                }
            }
        }

        return i
    }

    override fun func_184639_G(): SoundEvent? {
        return SoundEvents.field_187861_gG
    }

    override fun func_184601_bQ(damageSourceIn: DamageSource): SoundEvent? {
        return SoundEvents.field_187863_gH
    }

    override fun func_184615_bR(): SoundEvent? {
        return SoundEvents.field_187859_gF
    }

    /**
     * Also passed as the volume of the shake sound in func_70071_h_.
     */
    override fun func_70599_aP(): Float {
        return 0.4f
    }

    override fun func_70636_d() {
        super.func_70636_d()

        // Runs on the server only. When the entity is alive, wet, not already shaking,
        // func_70781_l is false and field_70122_E is true, the shake starts here and byte 8 is
        // broadcast so clients start it through func_70103_a.
        if (!field_70170_p.field_72995_K && !field_70128_L && isHellhoundWet && !isShaking && !func_70781_l()
                && field_70122_E) {
            isShaking = true
            shakeTime = 0.0f
            prevShakeTime = 0.0f
            field_70170_p.func_72960_a(this, 8.toByte())
        }
    }

    override fun func_70071_h_() {
        // The countdown runs before super's tick and only on the server.
        if (!field_70170_p.field_72995_K) {
            if (isConverting) {
                conversionTime -= getConversionTimeBoost()

                // Uses <= because a boosted step can overshoot zero.
                if (conversionTime <= 0) {
                    convertToWolf()
                }
            }
        }

        super.func_70071_h_()

        if (!field_70128_L) {
            headRotationCourseOld = headRotationCourse
            headRotationCourse += headRotationCourse * -0.4f

            // Staying wet keeps resetting the shake; the shake itself only begins from
            // func_70636_d or status byte 8.
            if (func_70026_G()) {
                isHellhoundWet = true
                isShaking = false
                shakeTime = 0.0f
                prevShakeTime = 0.0f
            } else if ((isHellhoundWet || isShaking) && isShaking) {
                // Plays the sound once, on the first tick of the shake.
                if (shakeTime == 0.0f) {
                    func_184185_a(
                            SoundEvents.field_187867_gJ,
                            func_70599_aP(),
                            (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2f + 1.0f)
                }

                prevShakeTime = shakeTime
                shakeTime += 0.05f

                if (prevShakeTime >= 2.0f) {
                    isHellhoundWet = false
                    isShaking = false
                    prevShakeTime = 0.0f
                    shakeTime = 0.0f
                }

                // The particle count is sin((shakeTime - 0.4)π) × 7, truncated. At shakeTime 0.9
                // that gives 7; at 1.4 it gives 0; after that the sine is negative, so the loop
                // does not run.
                if (shakeTime > 0.4f) {
                    val f = func_174813_aQ().field_72338_b.toFloat()
                    val i = (MathHelper.func_76126_a((shakeTime - 0.4f) * PI.toFloat()) * 7.0f).toInt()

                    for (j in 0 until i) {
                        // Random offsets within ±0.5 × field_70130_N on each horizontal axis.
                        val f1 = (field_70146_Z.nextFloat() * 2.0f - 1.0f) * field_70130_N * 0.5f
                        val f2 = (field_70146_Z.nextFloat() * 2.0f - 1.0f) * field_70130_N * 0.5f
                        field_70170_p.func_175688_a(
                                EnumParticleTypes.WATER_SPLASH,
                                field_70165_t + f1,
                                f + 0.8,
                                field_70161_v + f2,
                                field_70159_w,
                                field_70181_x,
                                field_70179_y)
                    }
                }
            }

            // Client only, every other tick. The flame spawns within ±0.35 × field_70130_N
            // horizontally, and between 0.5 and 0.5 + field_70131_O − 0.1 above field_70163_u.
            if (field_70170_p.field_72995_K && field_70173_aa % 2 == 0) {
                field_70170_p.func_175688_a(
                        EnumParticleTypes.FLAME,
                        field_70165_t - field_70130_N * 0.35 + field_70170_p.field_73012_v.nextDouble() * field_70130_N * 0.7,
                        field_70163_u + 0.5 + field_70170_p.field_73012_v.nextDouble() * (field_70131_O - 0.1),
                        field_70161_v - field_70130_N * 0.35 + field_70170_p.field_73012_v.nextDouble() * field_70130_N * 0.7,
                        0.0,
                        0.0,
                        0.0)
            }

        }
    }

    /**
     * Interpolates shakeTime, adds offset, divides by 1.8 and clamps to [0,1]. It returns sin(fπ)
     * · sin(11fπ) · 0.15π; for example, f = 0.5 gives 1 · −1 · 0.15π = −0.15π.
     */
    @SideOnly(Side.CLIENT)
    fun getShakeAngle(partialTicks: Float, offset: Float): Float {
        var f = (prevShakeTime + (shakeTime - prevShakeTime) * partialTicks + offset) / 1.8f

        if (f < 0.0f) {
            f = 0.0f
        } else if (f > 1.0f) {
            f = 1.0f
        }

        return MathHelper.func_76126_a(f * PI.toFloat()) * MathHelper.func_76126_a(f * PI.toFloat() * 11.0f) * 0.15f * PI.toFloat()
    }

    /**
     * Returns 0.8 × field_70131_O.
     */
    override fun func_70047_e(): Float {
        return field_70131_O * 0.8f
    }

    /**
     * Interpolates between the previous and current head course by partialTicks and scales by
     * 0.15π.
     */
    @SideOnly(Side.CLIENT)
    fun getInterestedAngle(partialTicks: Float): Float {
        return (headRotationCourseOld + (headRotationCourse - headRotationCourseOld) * partialTicks) * 0.15f * PI.toFloat()
    }

    /**
     * Returns false without applying damage if func_180431_b is true. A non-null source entity
     * that is neither a player nor an arrow gets (amount + 1) / 2, so 7 becomes 4; sources with no
     * entity pass through unchanged.
     */
    override fun func_70097_a(source: DamageSource, amount: Float): Boolean {
        var amount = amount
        if (func_180431_b(source)) {
            return false
        } else {
            val entity = source.func_76346_g()

            if (entity != null && entity !is EntityPlayer && entity !is EntityArrow) {
                amount = (amount + 1.0f) / 2.0f
            }

            return super.func_70097_a(source, amount)
        }
    }

    /**
     * After a successful hit, the chance is func_151525_a × 10%, e.g. 3 gives 30%, and then
     * func_70015_d receives 2 × that value.
     */
    override fun func_70652_k(entityIn: Entity): Boolean {
        val flag = super.func_70652_k(entityIn)

        if (flag) {
            val i = field_70170_p.func_175659_aa().func_151525_a()

            if (field_70146_Z.nextFloat() < i * 0.1f) {
                entityIn.func_70015_d(2 * i)
            }
        }

        return flag
    }

    /**
     * Byte 8, sent from func_70636_d, restarts the shake locally; any other id goes to super.
     */
    override fun func_70103_a(id: Byte) {
        if (id.toInt() == 8) {
            isShaking = true
            shakeTime = 0.0f
            prevShakeTime = 0.0f
        } else {
            super.func_70103_a(id)
        }

    }

    /**
     * Simply the negation of isConverting, so it becomes false for good once a conversion starts.
     */
    override fun func_70692_ba(): Boolean {
        return !isConverting
    }

    /**
     * Needs a non-peaceful difficulty plus three world checks on the bounding box, all passing.
     */
    override fun func_70601_bi(): Boolean {
        return field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL
                && field_70170_p.func_72855_b(func_174813_aQ()) && field_70170_p.func_184144_a(this, func_174813_aQ()).isEmpty() && !field_70170_p.func_72953_d(func_174813_aQ())
    }
}
