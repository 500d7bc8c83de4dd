/*
 * Tracks a player's vampire state and carries out their vampire powers. The tracked state includes
 * blood power and a blood reserve, the level cap, the selected and ultimate power, charges and
 * night vision. Blood comes in through drinkHumanBlood, drinkAnimalBlood and useBloodReserve, and
 * goes out through decreaseBlood. The bloodPower setter clamps every change to the level-dependent
 * maximum. triggerSelectedPower dispatches on selectedPower, and the SPEED, BAT and ULTIMATE
 * branches run through checkCooldown, which arms a counter that tick counts down.
 * serialize/deserialize store nightVision and levelCap, while write/read store the blood, power
 * and charge fields.
 */
package net.syvatro.witchery.transformation

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.passive.EntityAnimal
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.init.MobEffects
import net.minecraft.init.SoundEvents
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.potion.PotionEffect
import net.minecraft.util.DamageSource
import net.minecraft.util.EntityDamageSource
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.common.ShapeShift
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.entity.EntityVillageGuard
import net.syvatro.witchery.entity.EntityWereVillager
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.init.WitcheryCreatureTraits
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.item.ItemVampireClothes
import net.syvatro.witchery.network.PacketSelectPlayerAbility
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.util.BlockUtil.isReplaceableBlock
import net.syvatro.witchery.util.CreatureUtil
import net.syvatro.witchery.util.TeleportationUtil
import kotlin.math.ceil
import kotlin.math.log
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.isOf
import net.syvatro.witchery.util.playSoundAt
import net.syvatro.witchery.util.summonEntity

/**
 * Extends CreatureTrait for the VAMPIRE trait and reads and changes the owning PlayerExtendedData
 * (form, human blood, change marking) throughout.
 */
class VampireCreatureTrait(playerEx: PlayerExtendedData) : CreatureTrait(playerEx, WitcheryCreatureTraits.VAMPIRE) {
    /**
     * Set to 100 whenever the selected power changes to anything but NONE, and reset to 0 when it
     * changes to NONE.
     */
    var highlightTicks = 0
    /**
     * fillBloodReserve keeps this at most 250, and useBloodReserve empties it into bloodPower.
     */
    var bloodReserve = 0

    /**
     * Persisted by ordinal. Only STORM, SWARM and FARM have an effect when ULTIMATE fires; any
     * other value just plays the failure sound.
     */
    var ultimatePower = Ultimate.NONE
    /**
     * One charge is spent per successful ultimate outside creative mode. Dropping to level 0 on
     * the server resets it to 0.
     */
    var charges = 0

    /**
     * The setter acts only on a real change. It updates highlightTicks and, on the client, sends
     * the new choice to the server. read also assigns through this setter, so a read on the client
     * that changes the value sends the packet too.
     */
    var selectedPower = Power.NONE
        set(value) {
            if (field != value) {
                field = value
                highlightTicks = if (value != Power.NONE) {
                    100
                } else {
                    0
                }

                // Casts the owner to EntityPlayer, so a non-player owner would throw here.
                if ((playerEx.entity as EntityPlayer).world.isRemote) {
                    WitcheryNetworkChannel.sendToServer(PacketSelectPlayerAbility(this, false))
                }
            }
        }

    /**
     * Flipped by toggleNightVision and saved under "VampireVision" by serialize.
     */
    var nightVision = false
    /**
     * Upper bound for canLevelUp: levelling is allowed only while level is below this cap.
     */
    var levelCap = 0

    /**
     * Clamps every assignment to 0..maxBloodPower, using the level at the time of assignment. For
     * example, bloodPower 3 minus 10 stores 0, and 740 plus 20 at a max of 750 stores 750.
     */
    var bloodPower = 0
        set(value) {
            field = value.coerceIn(0, maxBloodPower)
        }

    /**
     * 500 plus 250 per level, but only half the level (integer division) counts once the werewolf
     * trait is level 2 or more. Level 4 gives 1500 normally, and with werewolf 2+ it gives 500 +
     * 2*250 = 1000; level 5 also gives 1000 because 5/2 = 2.
     */
    val maxBloodPower: Int
        get() = 500 + (if (playerEx.getTransformation(WitcheryCreatureTraits.WEREWOLF).level >= 2) level / 2 else level) * 250

    /**
     * A real level change resets quest progress and visited chunks and clears the selected power.
     * Dropping to 0 on the server also undoes bat form, zeroes blood power, restores human blood
     * to 50 and clears the ultimate. Every other change, including level 0 on the client,
     * reinitialises the shape shift.
     */
    override var level
        get() = super.level
        set(level) {
            if (super.level != level) {
                super.level = level

                questCount = 0
                visitedChunks.clear()

                // The level-0 teardown runs only on the server; a client setting level 0 falls
                // through to the reinit branch.
                if (level == 0 && !playerEx.entity.world.isRemote) {
                    if (playerEx.currentForm == WitcheryAlternateForms.BAT) {
                        playerEx.currentForm = null
                    } else {
                        ShapeShift.initCurrentShift(playerEx.entity)
                    }

                    bloodPower = 0
                    playerEx.humanBlood = 50

                    ultimatePower = Ultimate.NONE
                    charges = 0
                } else {
                    ShapeShift.initCurrentShift(playerEx.entity)
                }

                // Goes through the selectedPower setter, so on the client a non-NONE selection is
                // also reported to the server.
                selectedPower = Power.NONE

                // Runs after super.level is updated, so the clamp uses the new maximum: level 1
                // without werewolf allows 750, and 125 fits.
                if (level == 1) {
                    bloodPower = 125
                }

                // Any vampire level above 0 has no human blood; only level 0 restores it to 50.
                if (level > 0) {
                    playerEx.humanBlood = 0
                }
            }
        }

    /**
     * Requires the vampire-quest config option as well as the cap, so disabling quests blocks all
     * level-ups through this check.
     */
    override val canLevelUp
        get() = WitcheryConfigOptions.allowVampireQuests && level < levelCap

    /**
     * Armed to 10 by checkCooldown and lowered by one per tick, so SPEED, BAT and ULTIMATE can
     * fire at most once per 10 ticks.
     */
    private var cooldown = 0

    override fun tick() {
        super.tick()

        if (cooldown > 0) {
            cooldown--
        }
    }

    /**
     * Delegates to the base levelUp. Only on success does it send the gold level-up message and
     * sound; the pitch 0.4/(0.8..1.2) lands between about 0.33 and 0.5.
     */
    override fun levelUp(): Boolean {
        if (super.levelUp()) {
            playerEx.entity.sendMessage(TextComponentTranslation("entity.witchery.vampire.level_up").setStyle(Style().setColor(TextFormatting.GOLD)))
            playerEx.entity.playSoundAt(SoundEvents.ENTITY_PLAYER_LEVELUP, 0.5f, 0.4f / (playerEx.entity.rng.nextFloat() * 0.4f + 0.8f))

            return true
        }

        return false
    }

    /**
     * Stores only nightVision and levelCap; the blood and power fields go through write instead.
     */
    override fun serialize(tag: NBTTagCompound) {
        super.serialize(tag)

        tag.setBoolean("VampireVision", nightVision)
        tag.setInteger("LevelCap", levelCap)
    }

    override fun deserialize(tag: NBTTagCompound) {
        super.deserialize(tag)

        nightVision = tag.getBoolean("VampireVision")
        levelCap = tag.getInteger("LevelCap")
    }

    /**
     * Stores the blood, reserve, ultimate, charge and selected-power fields next to whatever the
     * base class writes.
     */
    override fun write(tag: NBTTagCompound) {
        super.write(tag)

        tag.setInteger("BloodPower", bloodPower)
        tag.setInteger("BloodReserve", bloodReserve)
        // Enums are stored by ordinal, so reordering Ultimate or Power constants changes what
        // saved data means.
        tag.setInteger("UltimatePower", ultimatePower.ordinal)
        tag.setInteger("UltimatePowerCharges", charges)
        tag.setInteger("Power", selectedPower.ordinal)
    }

    /**
     * Reverses write. Each value passes through its setter, so bloodPower is clamped to the
     * current maximum.
     */
    override fun read(tag: NBTTagCompound) {
        super.read(tag)

        bloodPower = tag.getInteger("BloodPower")
        bloodReserve = tag.getInteger("BloodReserve")
        // Indexes the cached VALUES arrays, so an ordinal outside the enum's range throws.
        ultimatePower = Ultimate.VALUES[tag.getInteger("UltimatePower")]
        charges = tag.getInteger("UltimatePowerCharges")
        selectedPower = Power.VALUES[tag.getInteger("Power")]
    }

    /**
     * In creative mode this returns true and spends nothing. With exact=true the full quantity
     * must be present; otherwise 1 point is enough and the setter floors the result at 0. For
     * example, with 20 blood and a cost of 50, exact fails, while non-exact succeeds and leaves 0.
     */
    fun decreaseBlood(quantity: Int, exact: Boolean): Boolean {
        if ((playerEx.entity as EntityPlayer).capabilities.isCreativeMode) {
            return true
        }

        if (bloodPower >= if (exact) quantity else 1) {
            bloodPower -= quantity

            return true
        }

        return false
    }

    // Calculate vampire level up
    fun drinkHumanBlood(quantity: Int) {
        // Adds nothing once at the maximum, and an overshoot is clamped by the setter. Because of
        // the clamp, a level-1 drink that overshoots still lands exactly on the maximum: at
        // 745/750, drinking 10 stores 750 and triggers levelUp.
        if (bloodPower < maxBloodPower) {
            bloodPower += quantity

            if (WitcheryConfigOptions.allowVampireQuests && level == 1 && bloodPower == maxBloodPower) {
                levelUp()
            }
        }
    }

    /**
     * Each sip adds 2 but never lifts blood power past maxIncrease, and does nothing once that cap
     * is reached. With a cap of 188, a value of 187 becomes 189 and is cut back to 188.
     */
    private fun drinkAnimalBlood(maxIncrease: Int) {
        if (bloodPower < maxBloodPower && bloodPower < maxIncrease) {
            bloodPower += 2

            if (bloodPower > maxIncrease) {
                bloodPower = maxIncrease
            }
        }
    }

    /**
     * Adds to the reserve but never past 250.
     */
    fun fillBloodReserve(quantity: Int) {
        bloodReserve = (bloodReserve + quantity).coerceAtMost(250)
    }

    /**
     * Transfers only while below the maximum, and always empties the whole reserve. For example,
     * with 700/750 and a reserve of 250, blood power becomes 750 and the other 200 points are
     * lost.
     */
    fun useBloodReserve() {
        val temp = bloodReserve

        if (bloodPower < maxBloodPower) {
            bloodReserve = 0
            drinkHumanBlood(temp)
        }
    }

    /**
     * The flag flips on both sides, but the potion is added or removed only on the server. The
     * potion is a 400-tick ambient night vision effect.
     */
    private fun toggleNightVision() {
        nightVision = !nightVision

        if (!playerEx.entity.world.isRemote) {
            if (nightVision) {
                playerEx.entity.addPotionEffect(PotionEffect(MobEffects.NIGHT_VISION, 400, 0, true, true))
            } else {
                playerEx.entity.removePotionEffect(MobEffects.NIGHT_VISION)
            }
        }
    }

    /**
     * Runs the currently selected power against an optional target. Failures play a low note-block
     * snare. The SPEED, BAT and ULTIMATE branches are cooldown-gated; MESMERIZE and DRINK are not.
     */
    fun triggerSelectedPower(target: Entity?) {
        if (selectedPower == Power.NONE) {
            return
        }

        val player = playerEx.entity as EntityPlayer

        when (selectedPower) {
            Power.MESMERIZE -> {
                // Sneaking with MESMERIZE at level 2 or more toggles night vision instead, at no
                // blood cost.
                if (player.isSneaking && level >= 2) {
                    toggleNightVision()
                    return
                }

                // Fails on a non-living or absent target, while in an alternate form, or below
                // level 2.
                if (target !is EntityLivingBase || playerEx.currentForm != null || level < 2) {
                    player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1f, 0.5f)
                    return
                }

                // Only plain villagers (not were-villagers), players and village guards can be
                // mesmerised; every other target fails.
                if (target !is EntityVillager || target is EntityWereVillager) {
                    if (target !is EntityPlayer) {
                        if (target !is EntityVillageGuard) {
                            player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1f, 0.5f)
                            return
                        }
                    }
                }

                // An already paralysed target fails before any blood is spent.
                if (target.isPotionActive(WitcheryPotionEffects.PARALYSED)) {
                    player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1f, 0.5f)
                    return
                }

                if (decreaseBlood(Power.MESMERIZE.initialCost, true)) {
                    playerEx.markChanged()

                    // The duration is (5 + level/2 + max((level-4)/2, 0) + 3 with the clothing
                    // boost) seconds, converted to ticks. Level 2 gives 6 s, which is 120 ticks.
                    // Level 10 with the boost gives 5+5+3+3 = 16 s, which is 320 ticks. The
                    // amplifier is 5 from level 8 and 4 below.
                    target.addPotionEffect(PotionEffect(
                            WitcheryPotionEffects.PARALYSED,
                            (5 + level / 2 + (((level - 4) / 2).coerceAtLeast(0)) + if (ItemVampireClothes.isMesmeriseBoostActive(player)) 3 else 0) * 20,
                            if (level >= 8) 5 else 4
                    ))

                    player.world.playSound(null, player.position, WitcherySounds.ENTITY_VAMPIRE_HYPNOSIS, player.soundCategory, 0.5f, 1f)
                } else {
                    player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1f, 0.5f)
                }
            }
            // Each use doubles amplifier+1, so the speed amplifier goes 1, 3, 7. The gate compares
            // the stack depth ceil(log2(amplifier+1)) with ceil((level-3)/2). Level 4 allows
            // depths 0 and 1, so it reaches amplifier 3. Level 6 allows up to depth 2, so it
            // reaches amplifier 7.
            Power.SPEED -> checkCooldown {
                if (playerEx.currentForm == null) {
                    val effect = player.getActivePotionEffect(MobEffects.SPEED)
                    // Any active SPEED effect counts, including one from another source. An
                    // amplifier of 0 gives log2(1) = 0 and is treated like no stack.
                    val currentLevel = if (effect == null) 0 else ceil(log((effect.amplifier + 1).toDouble(), 2.0)).toInt()

                    if (level >= 4 && Math.ceil((level - 3) / 2.0) >= currentLevel) {
                        if (decreaseBlood(Power.SPEED.initialCost, true)) {
                            playerEx.markChanged()

                            player.playSoundAt(SoundEvents.BLOCK_FIRE_EXTINGUISH, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))

                            // Strength is (amplifier+1)*2 and is applied as amplifier strength-1:
                            // amplifier 1 becomes strength 4, which is amplifier 3. The first cast
                            // lasts 200 ticks, and each later cast adds 60 to the remaining time.
                            val strength = if (effect == null) 2 else (effect.amplifier + 1) * 2
                            val duration = if (effect == null) 200 else effect.duration + 60

                            player.addPotionEffect(PotionEffect(MobEffects.SPEED, duration, strength - 1, true, true))
                            // Jump boost tracks the stack depth, one step above the depth measured
                            // before this cast.
                            player.addPotionEffect(PotionEffect(MobEffects.JUMP_BOOST, duration, currentLevel + 1, true, true))
                        } else {
                            player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                        }
                    } else {
                        player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                    }
                } else {
                    player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                }
            }
            // Needs level 7. Entering bat form from no form costs BAT's initial blood, while
            // leaving bat form is free. Being in any other form fails.
            Power.BAT -> checkCooldown {
                when {
                    level < 7 -> player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                    // The && short-circuits, so blood is charged only when the player is currently
                    // in no form.
                    playerEx.currentForm == null && decreaseBlood(Power.BAT.initialCost, true) -> {
                        playerEx.markChanged()

                        player.playSoundAt(SoundEvents.BLOCK_FIRE_EXTINGUISH, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                        playerEx.currentForm = WitcheryAlternateForms.BAT
                    }
                    playerEx.currentForm == WitcheryAlternateForms.BAT -> {
                        player.playSoundAt(SoundEvents.BLOCK_FIRE_EXTINGUISH, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))

                        playerEx.currentForm = null
                    }
                    else -> player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                }
            }
            // The range check measures horizontal distance only, since the target's own y is used.
            // Reach is 2.1 blocks against a paralysed target and 1.3 otherwise, compared as
            // squares.
            Power.DRINK -> {
                if (target !is EntityLivingBase) {
                    return
                }

                val r = if (target.isPotionActive(WitcheryPotionEffects.PARALYSED)) 2.1f else 1.3f

                if (target.getDistanceSq(player.posX, target.posY, player.posZ) > r * r) {
                    return
                }

                // An alternate form drinks only 2, whatever the clothing boost.
                val drinkAmount = if (ItemVampireClothes.isDrinkBoostActive(player)) 15 else 10

                // Werewolf blood gives nothing: the drinker takes 4 magic damage credited to
                // themselves, and flames appear at the target.
                if (CreatureUtil.isWerewolf(target, true)) {
                    player.attackEntityFrom(
                            EntityDamageSource(DamageSource.MAGIC.damageType, player),
                            4f
                    )
                    player.world.playSound(
                            null,
                            target.posX,
                            target.posY + (target.height * 0.8),
                            target.posZ,
                            WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK,
                            player.soundCategory,
                            0.5f,
                            0.4f / (player.rng.nextFloat() * 0.4f + 0.8f)
                    )

                    player.world.addNewParticles(
                            EnumParticleTypes.FLAME,

                            target.posX,
                            target.posY + (target.height * 0.8),
                            target.posZ,

                            0.0,
                            20, 0.5, 0.2
                    )
                } else {
                    if (target is EntityVillageGuard) {
                        // The amount actually drunk is whatever takeBlood returns, so a drained
                        // guard yields less than requested.
                        drinkHumanBlood(target.takeBlood(if (playerEx.currentForm == null) drinkAmount else 2, player))
                        playerEx.markChanged()

                        player.world.playSound(
                                null,
                                target.posX,
                                target.posY + (target.height * 0.8),
                                target.posZ,
                                WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK,
                                player.soundCategory,
                                0.5f,
                                0.4f / (player.rng.nextFloat() * 0.4f + 0.8f)
                        )

                        player.world.addNewParticles(
                                EnumParticleTypes.REDSTONE,

                                target.posX,
                                target.posY + (target.height * 0.8),
                                target.posZ,

                                0.0,
                                20, 0.5, 0.2
                        )

                        // Nearby guards that can see the victim turn on the drinker.
                        checkWitnesses(player, target)
                    } else if (target is EntityVillager) {
                        val villagerEx = WitcheryDataExtensions.VILLAGER.get(target)
                        drinkHumanBlood(villagerEx.takeBlood(if (playerEx.currentForm == null) drinkAmount else 2, player))
                        playerEx.markChanged()

                        player.world.playSound(
                                null,
                                target.posX,
                                target.posY + (target.height * 0.8),
                                target.posZ,
                                WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK,
                                player.soundCategory,
                                0.5f,
                                0.4f / (player.rng.nextFloat() * 0.4f + 0.8f)
                        )

                        player.world.addNewParticles(
                                EnumParticleTypes.REDSTONE,

                                target.posX,
                                target.posY + (target.height * 0.8),
                                target.posZ,

                                0.0,
                                20, 0.5, 0.2
                        )

                        checkWitnesses(player, target)

                        // Level-2 quest: a drink that leaves the villager with 250..280 blood
                        // counts as a step. Once five steps are counted, the next such drink
                        // attempts the level-up. Leaving the villager under 240 resets the count,
                        // and 240..249 or above 280 leaves it unchanged.
                        if (level == 2) {
                            if (WitcheryConfigOptions.allowVampireQuests && villagerEx.getBlood() in 250..280) {
                                if (questCount >= 5) {
                                    if (levelUp()) {
                                        playerEx.markChanged()
                                    }
                                } else {
                                    player.playSoundAt(SoundEvents.BLOCK_NOTE_PLING, 1f, 1f)
                                    questCount++
                                }
                            } else if (villagerEx.getBlood() < 240) {
                                questCount = 0
                            }
                        } else if (level == 8 && canLevelUp && villagerInCage(target)) {
                            val blood = villagerEx.getBlood()

                            if (blood !in 250..280) {
                                if (villagerEx.getBlood() < 240) {
                                    questCount = 0
                                }
                            } else if (questCount >= 5) {
                                if (levelUp()) {
                                    playerEx.markChanged()
                                }
                            } else {
                                player.playSoundAt(SoundEvents.BLOCK_NOTE_PLING, 1f, 1f)
                                questCount++
                            }
                        }
                    } else if (target is EntityPlayer) {
                        // Player victims give blood through their own extension, and no witness
                        // check follows.
                        drinkHumanBlood(target.extension.takeHumanBlood(if (playerEx.currentForm == null) drinkAmount else 2, player))
                        playerEx.markChanged()

                        player.world.playSound(
                                null,
                                target.posX,
                                target.posY + (target.height * 0.8),
                                target.posZ,
                                WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK,
                                player.soundCategory,
                                0.5f,
                                0.4f / (player.rng.nextFloat() * 0.4f + 0.8f)
                        )

                        player.world.addNewParticles(
                                EnumParticleTypes.REDSTONE,

                                target.posX,
                                target.posY + (target.height * 0.8),
                                target.posZ,

                                0.0,
                                20, 0.5, 0.2
                        )
                    } else if (target is EntityAnimal) {
                        // Animals take 1 magic damage per drink, and their blood can raise blood
                        // power only to a quarter of the maximum.
                        target.attackEntityFrom(
                                EntityDamageSource(DamageSource.MAGIC.damageType, player),
                                1f
                        )

                        // At a maximum of 750 the cap is ceil(187.5) = 188.
                        drinkAnimalBlood(ceil(maxBloodPower * 0.25).toInt())
                        playerEx.markChanged()

                        player.world.playSound(
                                null,
                                target.posX,
                                target.posY + (target.height * 0.8),
                                target.posZ,
                                WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK,
                                player.soundCategory,
                                0.5f,
                                0.4f / (player.rng.nextFloat() * 0.4f + 0.8f)
                        )

                        player.world.addNewParticles(
                                EnumParticleTypes.REDSTONE,

                                target.posX,
                                target.posY + (target.height * 0.8),
                                target.posZ,

                                0.0,
                                20, 0.5, 0.2
                        )
                    }
                }
            }
            // Needs level 10, at least one charge and no alternate form. Because checkCooldown is
            // inline, the returns here leave triggerSelectedPower, and the cooldown stays armed.
            Power.ULTIMATE -> checkCooldown {
                if (level < 10 || charges <= 0 || playerEx.currentForm != null) {
                    player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                    return
                }

                when (ultimatePower) {
                    Ultimate.STORM -> {
                        val worldInfo = player.world.worldInfo

                        // Fails if it is already raining, so an active storm cannot be extended.
                        if (worldInfo.isRaining) {
                            player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                            return
                        }

                        // Lasts 300..899 seconds, which is 6000..17980 ticks, for both rain and
                        // thunder.
                        val duration = (300 + player.world.rand.nextInt(600)) * 20

                        worldInfo.thunderTime = duration
                        worldInfo.isThundering = true
                        worldInfo.rainTime = duration
                        worldInfo.isRaining = true

                        player.playSoundAt(SoundEvents.BLOCK_FIRE_EXTINGUISH, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                    }
                    Ultimate.SWARM -> {
                        // Summons 15 attack bats three blocks above the player, each owned by the
                        // player and set flying rather than hanging.
                        for (i in 0..14) {
                            player.world.summonEntity(WitcheryEntities.ATTACK_BAT,
                                    player.position.up(3),
                                    1,
                                    4
                            ) {
                                playSound(
                                        WitcherySounds.ENTITY_VAMPIRE_POOF,
                                        0.5f,
                                        0.4f / (world.rand.nextFloat() * 0.4f + 0.8f)
                                )
                                world.addNewParticles(
                                        EnumParticleTypes.SMOKE_NORMAL,

                                        posX,
                                        posY,
                                        posZ,

                                        height = height
                                )
                                owner = player
                                setIsBatHanging(false)

                                // Sets the "WitcheryNoDrops" flag on each summoned bat's entity
                                // data.
                                entityData.setBoolean("WitcheryNoDrops", true)
                            }
                        }
                    }
                    // Not usable in the spirit world. Within 6 blocks horizontally of the bed
                    // spawn point it goes to the nearest village centre within 512; anywhere else
                    // it goes to the bed. If no spot is found, it fails without spending a charge.
                    Ultimate.FARM -> {
                        var done = false

                        if (!WitcheryDimensions.SPIRIT_WORLD.isInDimension(player)) {
                            var coords = player.getBedLocation(player.dimension)
                            val dimension = player.dimension
                            val world = player.world
                            // A bed location whose block is no longer a bed becomes null, which
                            // makes the ultimate fail.
                            coords = coords?.run { val state = world.getBlockState(this); if (state.isOf(Blocks.BED)) Blocks.BED.getBedSpawnPosition(state, world, this, null) else null }

                            if (coords != null) {
                                // The distance squared is measured horizontally using the player's
                                // own y, and 36 corresponds to 6 blocks.
                                if (dimension == player.dimension && player.getDistanceSq(
                                                coords.x.toDouble(),
                                                player.posY,
                                                coords.z.toDouble()
                                        ) <= 36
                                ) {
                                    val village = world.villageCollection.getNearestVillage(player.position, 512)

                                    if (village != null) {
                                        if (teleport(village.center, dimension, player, true)) {
                                            done = true
                                        }
                                    }
                                } else if (teleport(coords, dimension, player, true)) {
                                    done = true
                                }
                            }
                        }

                        if (!done) {
                            player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                            return
                        }
                    }
                    else -> {
                        player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                        return
                    }
                }

                // This is reached only when a branch succeeded without returning early, and
                // creative players keep their charges.
                if (!player.capabilities.isCreativeMode) {
                    charges--
                    playerEx.markChanged()
                }
            }
        }
    }

    /**
     * Arms the cooldown before running the action, so an action that fails still uses up the
     * 10-tick window. While cooling down, it plays only the failure snare.
     */
    private inline fun checkCooldown(action: () -> Unit) {
        if (cooldown <= 0) {
            cooldown = 10
            action()
        } else {
            val player = playerEx.entity as EntityPlayer
            player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (playerEx.entity.rng.nextFloat() * 0.4f + 0.8f))
        }
    }

    /**
     * Checks guards within 16 blocks horizontally and 8 vertically of the victim. Any guard that
     * is not paralysed and can see the victim targets the drinker.
     */
    private fun checkWitnesses(player: EntityPlayer, victim: EntityLivingBase) {
        for (guard in victim.world.getEntitiesWithinAABB(EntityVillageGuard::class.java, victim.entityBoundingBox.grow(16.0, 8.0, 16.0))) {
            if (!guard.isPotionActive(WitcheryPotionEffects.PARALYSED)) {
                if (guard.entitySenses.canSee(victim)) {
                    guard.attackTarget = player
                }
            }
        }
    }

    /**
     * Tries each of the 3x3 columns centred on the villager as a possible cage centre. The cursor
     * is reset after each try because move changes the mutable position in place.
     */
    private fun villagerInCage(target: EntityVillager): Boolean {
        val pos = target.pos
        val mutable = BlockPos.MutableBlockPos(pos)

        for (x in -1..1) {
            for (z in -1..1) {
                if (isCaged(target.world, mutable.move(EnumFacing.EAST, x).move(EnumFacing.SOUTH, z))) {
                    return true
                }

                mutable.setPos(pos)
            }
        }

        return false
    }

    /**
     * Counts iron bars in the 8-block ring around the centre on two layers, 16 spots in all, and
     * allows at most one gap. It then requires all 9 blocks two above the centre to be
     * non-replaceable.
     */
    private fun isCaged(world: World, mutable: BlockPos.MutableBlockPos): Boolean {
        val barPos = mutable.toImmutable()

        var bars = 0

        for (y in 0..1) {
            for (x in -1..1) {
                for (z in -1..1) {
                    if (x == 0 && z == 0) {
                        continue
                    }

                    val state = world.getBlockState(mutable.move(EnumFacing.EAST, x).move(EnumFacing.SOUTH, z).move(EnumFacing.UP, y))

                    if (state.isOf(Blocks.IRON_BARS)) {
                        bars++
                    }

                    // Restores the cursor before the next offset, since each move shifts it in
                    // place.
                    mutable.setPos(barPos)
                }
            }
        }

        if (bars < 15) {
            return false
        }

        var solids = 0

        // Moves from the restored centre to the roof layer; the loop then returns there after each
        // probe.
        mutable.move(EnumFacing.UP, 2)

        for (x in -1..1) {
            for (z in -1..1) {
                if (!isReplaceableBlock(world, mutable.move(EnumFacing.EAST, x).move(EnumFacing.SOUTH, z))) {
                    solids++
                }

                mutable.setPos(barPos).move(EnumFacing.UP, 2)
            }
        }

        return solids >= 9
    }

    /**
     * Searches for a spot where the floor is non-replaceable and the two blocks above are
     * replaceable, then teleports to the block above the floor. The !! throws when the entity has
     * no server.
     */
    fun teleport(position: BlockPos, dimension: Int, entity: Entity, presetPosition: Boolean): Boolean {
        val targetWorld = entity.server!!.getWorld(dimension)

        val current = BlockPos.MutableBlockPos(position.up())

        // The checks move the cursor upwards, so the final move down lands one block above the ground
        if (current.y < 250
                && !isReplaceableBlock(targetWorld, current)
                && isReplaceableBlock(targetWorld, current.move(EnumFacing.UP))
                && isReplaceableBlock(targetWorld, current.move(EnumFacing.UP))
        ) {
            TeleportationUtil.teleportToLocation(current.move(EnumFacing.DOWN), dimension, entity, presetPosition)
            return true
        }

        // Scans downward from position+1 for up to 15 blocks, skipping i=0 (already tried) and y
        // <= 1. For example, with a floor at y 63 under a position at 64, i=2 finds 63 solid and
        // 64 and 65 clear, so it teleports to 64.
        for (i in 0..15) {
            current.setPos(position.up())
            current.move(EnumFacing.DOWN, i)

            if (i == 0 || current.y <= 1) {
                continue
            }

            if (!isReplaceableBlock(targetWorld, current)
                    && isReplaceableBlock(targetWorld, current.move(EnumFacing.UP))
                    && isReplaceableBlock(targetWorld, current.move(EnumFacing.UP))
            ) {
                TeleportationUtil.teleportToLocation(current.move(EnumFacing.DOWN), dimension, entity, presetPosition)
                return true
            }
        }

        return false
    }

    /**
     * initialCost is the blood charged through decreaseBlood. levelCap is the vampire level at
     * which the power becomes reachable through getMax.
     */
    enum class Power(val initialCost: Int, val upkeepCost: Int, val levelCap: Int) {
        NONE(0, 0, 0),
        DRINK(0, 0, 1),
        MESMERIZE(50, 0, 2),
        SPEED(10, 0, 4),
        BAT(50, 1, 7),
        ULTIMATE(50, 0, 10);

        /**
         * Steps through the declaration order and wraps between NONE and max. With max SPEED, the
         * order is NONE → DRINK → MESMERIZE → SPEED → NONE, and reversing from NONE gives SPEED.
         */
        fun cycle(max: Power, reverse: Boolean = false): Power {
            return if (reverse) {
                if (this == NONE) max else VALUES[ordinal - 1]
            } else {
                if (this == max) NONE else VALUES[ordinal + 1]
            }
        }

        companion object {
            @JvmField
            val VALUES = values()

            @JvmStatic
            fun getMax(level: Int): Power {
                for (value in values()) {
                    if (value.levelCap > level) {
                        return VALUES[value.ordinal - 1]
                    }
                }

                return ULTIMATE
            }
        }
    }

    enum class Ultimate {
        NONE,
        STORM,
        SWARM,
        FARM;

        companion object {
            /**
             * Cached values array that read uses to turn a stored ordinal back into an Ultimate.
             */
            @JvmField
            val VALUES = values()
        }
    }
}
