package net.syvatro.witchery.init

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.potion.Potion
import net.minecraft.util.DamageSource
import net.syvatro.witchery.potion.IHandleRenderLiving
import net.syvatro.witchery.potion.PotionEnderInhibition
import net.syvatro.witchery.potion.PotionEnslaved
import net.syvatro.witchery.potion.PotionIllFitting
import net.syvatro.witchery.potion.PotionSnowTrail
import net.syvatro.witchery.potion.PotionWakingNightmare
import net.syvatro.witchery.potion.WitcheryPotion
import net.syvatro.witchery.registry.RegistryWrappers

/**
 * The mod's status effects, registered in declaration order under witchery:<name>, each named
 * "effect.witchery.<name>" for its translation.
 */
object WitcheryPotionEffects : WitcheryContentRegistry<Potion>(RegistryWrappers.POTION_EFFECTS) {
    /**
     * Only a marker: the witch's cauldron reads its level as extra bottling skill.
     */
    @JvmField
    val BREWING_EXPERT = add("brewing_expert", WitcheryPotion(0x8A2BE2))

    /**
     * Slows its bearer by 25% per level.
     */
    @JvmField
    val CHILLED = add("chilled", WitcheryPotion(true, 0xA5F2F3).apply {
        registerPotionAttributeModifier(SharedMonsterAttributes.MOVEMENT_SPEED, "3C3E9F6A-5E52-4E9B-9A2A-4B8E6A41C7D1", -0.25, 2)
    })

    /**
     * Tints its bearer; clients are told of it so they can draw the colour.
     */
    @JvmField
    val COLORFUL: WitcheryPotion = add("colorful", object : WitcheryPotion(true, 0xFF66CC), IHandleRenderLiving {})

    /**
     * A marker: gas brews skip their harmful effects on its bearer.
     */
    @JvmField
    val GAS_MASK = add("gas_mask", WitcheryPotion(0x4E5B31))

    /**
     * The bearer dies when the effect runs out, so creatures summoned for a while vanish again.
     */
    @JvmField
    val MORTAL_COIL = add("mortal_coil", object : WitcheryPotion(true, 0x2F2F2F) {
        override fun isReady(duration: Int, amplifier: Int) = duration == 1

        override fun performEffect(entity: EntityLivingBase, amplifier: Int) {
            if (!entity.world.isRemote) {
                entity.attackEntityFrom(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE)
            }
        }
    }.apply { setIncurable() })

    /**
     * Sets its bearer alight every second unless it stands in water or can't burn.
     */
    @JvmField
    val NETHER_BOUND = add("nether_bound", object : WitcheryPotion(true, 0xB22222) {
        override fun isReady(duration: Int, amplifier: Int) = duration % 20 == 0

        override fun performEffect(entity: EntityLivingBase, amplifier: Int) {
            if (!entity.world.isRemote && !entity.isInWater && !entity.isImmuneToFire) {
                entity.setFire(2 + amplifier)
            }
        }
    })

    /**
     * Its bearer can't move: its speed drops to nothing and it neither walks nor jumps.
     */
    @JvmField
    val PARALYSED = add("paralysed", object : WitcheryPotion(true, 0x5A5A5A) {
        override fun isReady(duration: Int, amplifier: Int) = true

        override fun performEffect(entity: EntityLivingBase, amplifier: Int) {
            entity.motionX = 0.0
            entity.motionZ = 0.0

            if (entity.motionY > 0.0) {
                entity.motionY = 0.0
            }
        }
    }.apply {
        registerPotionAttributeModifier(SharedMonsterAttributes.MOVEMENT_SPEED, "7E0A3C54-2D1B-4B6F-8C31-1F5A9E0D2B77", -1.0, 2)
    })

    /**
     * A marker: a longevity brew taken while queasy does not extend the other effects.
     */
    @JvmField
    val QUEASY = add("queasy", WitcheryPotion(true, 0x7FB238))

    /**
     * Its bearer sinks slowly and takes no fall damage.
     */
    @JvmField
    val SLOW_FALLING = add("slow_falling", object : WitcheryPotion(0xF7F8E0) {
        override fun isReady(duration: Int, amplifier: Int) = true

        override fun performEffect(entity: EntityLivingBase, amplifier: Int) {
            if (!entity.onGround && entity.motionY < -0.1) {
                entity.motionY = -0.1
            }

            entity.fallDistance = 0f
        }
    })

    @JvmField
    val SNOW_TRAIL = add("snow_trail", PotionSnowTrail(0xFFFFFF))

    /**
     * A marker: worshippers fire Leonard's urns more cheaply.
     */
    @JvmField
    val WORSHIP = add("worship", WitcheryPotion(0xFFD700))

    /**
     * Vines hold its bearer: it moves at a quarter of its speed per level.
     */
    @JvmField
    val WRAPPED_IN_VINE = add("wrapped_in_vine", WitcheryPotion(true, 0x228B22).apply {
        registerPotionAttributeModifier(SharedMonsterAttributes.MOVEMENT_SPEED, "0B6C8D1E-9F4A-4E2B-A7C3-5D8E1F2A3B4C", -0.75, 2)
    })

    @JvmField
    val ENDER_INHIBITION = add("ender_inhibition", PotionEnderInhibition(0x1E6B5B))

    @JvmField
    val ENSLAVED = add("enslaved", PotionEnslaved(0x6A0DAD))

    @JvmField
    val ILL_FITTING = add("ill_fitting", PotionIllFitting(0x8B4513))

    @JvmField
    val WAKING_NIGHTMARE = add("waking_nightmare", PotionWakingNightmare(0x202040))

    /**
     * Names the effect after its id and keeps it for registration.
     */
    private fun <T : WitcheryPotion> add(name: String, potion: T): T {
        potion.setPotionName("effect.witchery.$name")

        @Suppress("DEPRECATION")
        return add0(name, potion)
    }
}
