/*
 * Keeps a player's vampire state and carries out the vampire powers they trigger. The state covers
 * level, blood power, a capped blood reserve, the selected power, the ultimate power and its
 * charges. Blood comes in through the drink helpers and the reserve and goes out through
 * decreaseBlood, and the bloodPower setter clamps every change to the current maximum.
 * triggerSelectedPower dispatches on selectedPower, and most branches that change state call
 * playerEx.sync() afterwards. Drinking from villagers also advances the level 2 and level 8
 * quests, and the level 8 quest depends on the iron-bar cage check in villagerInCage and isCaged.
 */
package net.syvatro.witchery.transformation

import kotlin.jvm.JvmField
import kotlin.math.ceil
import kotlin.math.log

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
import net.minecraft.util.EnumFacing.EAST
import net.minecraft.util.EnumFacing.SOUTH
import net.minecraft.util.EnumFacing.UP
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockPos.MutableBlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.common.ShapeShift
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.entity.EntityVillageGuard
import net.syvatro.witchery.entity.EntityWereVillager
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.item.ItemVampireClothes
import net.syvatro.witchery.item.ingredients.WitcheryIngredientItem
import net.syvatro.witchery.network.PacketSelectPlayerAbility
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.transformation.VampireTransformation.Power.*
import net.syvatro.witchery.transformation.VampireTransformation.Ultimate.FARM
import net.syvatro.witchery.transformation.VampireTransformation.Ultimate.STORM
import net.syvatro.witchery.transformation.VampireTransformation.Ultimate.SWARM
import net.syvatro.witchery.util.BlockUtil
import net.syvatro.witchery.util.CreatureUtil
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.isOf
import net.syvatro.witchery.util.playSoundAt
import net.syvatro.witchery.util.summonEntity
/**
 * Layers vampire state over Transformation and reaches the player through playerEx.entity, casting
 * it to EntityPlayer wherever player-only APIs are needed.
 */
class VampireTransformation(playerEx: PlayerExtendedData) : Transformation(playerEx, WitcheryTransformations.VAMPIRE) {
    /**
     * The setter does nothing if the level is unchanged. On any real change it resets quest
     * progress and visited chunks, so moving to a new level always restarts the quest counters.
     */
    override var level: Int
        get() = super.level
        set(value) {
            if (super.level != value) {
                super.level = value
                questCount = 0
                visitedChunks.clear()

                // Dropping to level 0 on the server leaves bat form, or otherwise reinitialises
                // the shape shift, and then wipes vampire blood, the ultimate power and its
                // charges. It also restores human blood to 50.
                if (value == 0 && !playerEx.entity.world.isRemote) {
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

                // Any level change clears the selected power. On the client this goes through the
                // selectedPower setter and so sends a selection packet.
                selectedPower = Power.NONE

                // This runs after super.level is updated, so maxBloodPower already reflects level
                // 1 (750 without werewolf level 2) and the starting 125 is not clipped.
                if (value == 1) {
                    bloodPower = 125
                }

                // Any positive level empties human blood. For level 0 the value of 50 set above is
                // kept.
                if (value > 0) {
                    playerEx.humanBlood = 0
                }
            }
        }

    /**
     * Set to 100 whenever a real power is selected and to 0 when the selection is NONE.
     */
    var highlightTicks = 0
    /**
     * fillBloodReserve caps this at 250, but read() assigns the stored value directly.
     */
    var bloodReserve = 0
    var ultimatePower = Ultimate.NONE
    var charges = 0
    /**
     * The setter reacts only to a different value. On the client it sends
     * PacketSelectPlayerAbility so the server learns the choice. read() also assigns through this
     * setter, so loading a different value client-side sends the packet too.
     */
    var selectedPower = Power.NONE
        set(value) {
            if (field != value) {
                field = value

                highlightTicks = if (value != NONE) 100 else 0

                if (playerEx.entity.world.isRemote)
                    WitcheryNetworkChannel.sendToServer(PacketSelectPlayerAbility(this, false))
            }
        }
    /**
     * Counted in ticks. checkCooldown sets it to 10 and tick() counts it back down to 0.
     */
    private var cooldown = 0

    //These fields should be server only
    var nightVision = false
    /**
     * Upper bound for canLevelUp. It is persisted by serialize and deserialize, not by write and
     * read.
     */
    var levelCap = 0

    /**
     * The clamp to 0..maxBloodPower means overspending leaves 0 and overfilling stops at the
     * maximum, so callers never need their own bounds checks.
     */
    var bloodPower = 0
        set(value) {
            field = value.coerceIn(0, maxBloodPower)
        }

    /**
     * 500 plus 250 per level, but only half the level (integer division) counts once the werewolf
     * transformation is at level 2 or more. Example: level 5 gives 500+5*250=1750, or
     * 500+2*250=1000 with werewolf level 2.
     */
    val maxBloodPower
        get() = 500 + (if (playerEx.getTransformation(WitcheryTransformations.WEREWOLF).level >= 2) {
            level / 2
        } else {
            level
        }) * 250

    /**
     * Quests must be enabled in config and the level must be below levelCap.
     */
    override val canLevelUp
        get() = WitcheryConfigOptions.allowVampireQuests && level < levelCap

    /**
     * Runs super.tick() first, then counts the shared power cooldown down by one per tick, never
     * below 0.
     */
    override fun tick() {
        super.tick()

        if (cooldown > 0) {
            cooldown--
        }
    }

    /**
     * Only a successful super.levelUp() produces the gold chat message and sound. The pitch
     * 0.4/(0.8..1.2) lands between about 0.33 and 0.5.
     */
    override fun levelUp(): Boolean {
        if (super.levelUp()) {
            playerEx.entity.sendMessage(TextComponentTranslation("entity.witchery.vampire.level_up").setStyle(Style().setColor(TextFormatting.GOLD)))
            (playerEx.entity as EntityPlayer).playSoundAt(SoundEvents.ENTITY_PLAYER_LEVELUP, 0.5f, 0.4f / ((playerEx.entity as EntityPlayer).rng.nextFloat() * 0.4f + 0.8f))
            return true
        }

        return false
    }

    /**
     * Two tag pairs are used: serialize/deserialize hold night vision and the level cap, while
     * write/read hold blood and power state. Key names must match within each pair.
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

    override fun write(tag: NBTTagCompound) {
        super.write(tag)

        tag.setInteger("BloodPower", bloodPower)
        tag.setInteger("BloodReserve", bloodReserve)
        // Enums are stored as ordinals and read() indexes VALUES with them, so reordering enum
        // constants changes the meaning of saved data.
        tag.setInteger("UltimatePower", ultimatePower.ordinal)
        tag.setInteger("UltimatePowerCharges", charges)
        tag.setInteger("Power", selectedPower.ordinal)
    }

    override fun read(tag: NBTTagCompound) {
        super.read(tag)

        bloodPower = tag.getInteger("BloodPower")
        bloodReserve = tag.getInteger("BloodReserve")
        ultimatePower = Ultimate.VALUES[tag.getInteger("UltimatePower")]
        charges = tag.getInteger("UltimatePowerCharges")
        selectedPower = Power.VALUES[tag.getInteger("Power")]
    }

    /**
     * Creative players always succeed and spend nothing. With exact set, the full quantity must be
     * held. Otherwise one point is enough and the setter clamps the rest. Example: blood 3,
     * quantity 10, exact=false returns true and leaves 0.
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

    /**
     * Ignored when already full. The result is clamped by the setter. At level 1 with quests on,
     * the drink that reaches exactly the maximum (750 without werewolf level 2) triggers the
     * level-up.
     */
    fun drinkHumanBlood(quantity: Int) {
        if (bloodPower < maxBloodPower) {
            bloodPower += quantity
            if (WitcheryConfigOptions.allowVampireQuests && level == 1 && bloodPower == maxBloodPower) {
                levelUp()
            }
        }
    }

    /**
     * Adds 2 per call and never lifts blood above maxIncrease. DRINK passes a quarter of the
     * maximum, for example ceil(750*0.25)=188, so animal blood alone cannot fill past that.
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
     * Adds to the reserve and caps it at 250. The surplus is discarded.
     */
    fun fillBloodReserve(quantity: Int) {
        bloodReserve = (bloodReserve + quantity).coerceAtMost(250)
    }

    /**
     * The whole reserve is emptied even when only part fits. Example: blood 700 of 750 with a
     * reserve of 200 ends at 750 blood and an empty reserve. Because this goes through
     * drinkHumanBlood, it can also complete the level 1 quest.
     */
    fun useBloodReserve() {
        val temp = bloodReserve

        if (bloodPower < maxBloodPower) {
            bloodReserve = 0
            drinkHumanBlood(temp)
        }
    }

    /**
     * The flag flips on both sides, but the potion is only touched on the server. The effect lasts
     * 400 ticks at amplifier 0 with the ambient flag set.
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
     * When ready, the cooldown is set before the action runs, so even an action that fails inside
     * the block uses up the 10-tick cooldown. While cooling down, only a snare sound plays.
     */
    private inline fun checkCooldown(action: () -> Unit) {
        if (cooldown <= 0) {
            cooldown = 10
            action()
        } else {
            (playerEx.entity as EntityPlayer).playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / ((playerEx.entity as EntityPlayer).rng.nextFloat() * 0.4f + 0.8f))
        }
    }

    /**
     * Nothing happens while NONE is selected. Every other power either acts or plays a snare note
     * to signal refusal.
     */
    fun triggerSelectedPower(target: Entity?) {
        if (selectedPower != NONE) {
            val entity = playerEx.entity as EntityPlayer

            when (selectedPower) {
                NONE -> {}

                DRINK -> {
                    if (target is EntityLivingBase) {
                        // Reach is 1.3 blocks, or 2.1 against a paralysed target. The check uses
                        // the target's own Y, so only horizontal distance counts: with r=2.1 the
                        // squared limit is 4.41.
                        val r = if (target.isPotionActive(WitcheryPotionEffects.PARALYSED)) 2.1f else 1.3f

                        if (target.getDistanceSq(entity.posX, target.posY, entity.posZ) <= r * r) {
                            // 15 with the clothing drink boost, otherwise 10. The branches below
                            // cut this to 2 whenever the player is in any alternate form.
                            val drinkAmount = if (ItemVampireClothes.isDrinkBoostActive(entity)) 15 else 10
                            // Werewolves hurt the drinker for 4 magic-type damage, shown with
                            // flame particles, and give no blood.
                            if (CreatureUtil.isWerewolf(target, true)) {
                                entity.attackEntityFrom(EntityDamageSource(DamageSource.MAGIC.damageType, entity), 4.0f)
                                entity.world.playSound(null, target.posX, target.posY + target.height * 0.8, target.posZ, WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK, entity.soundCategory, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                                entity.world.addNewParticles(EnumParticleTypes.FLAME, target.posX, target.posY + target.height * 0.8, target.posZ, 0.0, 20, 0.5, 0.2)
                            } else {
                                when (target) {
                                    is EntityVillageGuard -> {
                                        // The victim's takeBlood returns how much was actually
                                        // drawn, and that amount feeds drinkHumanBlood. Nearby
                                        // guards are then checked as witnesses.
                                        drinkHumanBlood(target.takeBlood(if (playerEx.currentForm == null) drinkAmount else 2, entity))
                                        playerEx.sync()
                                        entity.world.playSound(null, target.posX, target.posY + target.height * 0.8, target.posZ, WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK, entity.soundCategory, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                                        entity.world.addNewParticles(EnumParticleTypes.REDSTONE, target.posX, target.posY + target.height * 0.8, target.posZ, 0.0, 20, 0.5, 0.2)
                                        checkWitnesses(entity, target)
                                    }

                                    is EntityVillager -> {
                                        val villagerEx = WitcheryDataExtensions.VILLAGER[target]
                                        drinkHumanBlood(villagerEx.takeBlood(if (playerEx.currentForm == null) drinkAmount else 2, entity))
                                        playerEx.sync()
                                        entity.world.playSound(null, target.posX, target.posY + target.height * 0.8, target.posZ, WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK, entity.soundCategory, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                                        entity.world.addNewParticles(EnumParticleTypes.REDSTONE, target.posX, target.posY + target.height * 0.8, target.posZ, 0.0, 20, 0.5, 0.2)
                                        checkWitnesses(entity, target)
                                        // Quests only advance on villagers, and only at levels 2
                                        // and 8.
                                        when (level) {
                                            2 -> {
                                                // The quest needs the villager's blood left in
                                                // 250..280 after drinking. The first five such
                                                // drinks each ping and raise questCount, and the
                                                // sixth levels up. Blood below 240 resets the count,
                                                // while 240..249 or above 280 leave it as is.
                                                if (WitcheryConfigOptions.allowVampireQuests && villagerEx.blood in 250..280) {
                                                    if (questCount >= 5) {
                                                        if (levelUp()) {
                                                            playerEx.sync()
                                                        }
                                                    } else {
                                                        entity.playSoundAt(SoundEvents.BLOCK_NOTE_PLING, 1.0f, 1.0f)
                                                        questCount++
                                                    }
                                                } else if (villagerEx.blood < 240) {
                                                    questCount = 0
                                                }
                                            }

                                            8 -> {
                                                // Same blood window and counting as level 2, but
                                                // canLevelUp must hold and the villager must be
                                                // standing in a cage found by villagerInCage.
                                                if (canLevelUp && villagerInCage(target)) {
                                                    if (villagerEx.blood !in 250..280) {
                                                        if (villagerEx.blood < 240) {
                                                            questCount = 0
                                                        }
                                                    } else if (questCount >= 5) {
                                                        if (levelUp()) {
                                                            playerEx.sync()
                                                        }
                                                    } else {
                                                        entity.playSoundAt(SoundEvents.BLOCK_NOTE_PLING, 1.0f, 1.0f)
                                                        questCount++
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    is EntityPlayer -> {
                                        // Players give blood through their extension's
                                        // takeHumanBlood. Unlike guards and villagers, this branch
                                        // runs no witness check.
                                        drinkHumanBlood(target.extension.takeHumanBlood(if (playerEx.currentForm == null) drinkAmount else 2, entity))
                                        playerEx.sync()
                                        entity.world.playSound(null, target.posX, target.posY + target.height * 0.8, target.posZ, WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK, entity.soundCategory, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                                        entity.world.addNewParticles(EnumParticleTypes.REDSTONE, target.posX, target.posY + target.height * 0.8, target.posZ, 0.0, 20, 0.5, 0.2)
                                    }

                                    is EntityAnimal -> {
                                        // Each drink from an animal deals 1 magic-type damage
                                        // attributed to the player.
                                        target.attackEntityFrom(EntityDamageSource(DamageSource.MAGIC.damageType, entity), 1.0f)
                                        drinkAnimalBlood(ceil(maxBloodPower * 0.25).toInt())
                                        playerEx.sync()
                                        entity.world.playSound(null, target.posX, target.posY + target.height * 0.8, target.posZ, WitcherySounds.ENTITY_VAMPIRE_BLOOD_DRINK, entity.soundCategory, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                                        entity.world.addNewParticles(EnumParticleTypes.REDSTONE, target.posX, target.posY + target.height * 0.8, target.posZ, 0.0, 20, 0.5, 0.2)
                                    }
                                }
                            }
                        }
                    }
                }

                // Sneaking at level 2 or above toggles night vision for free. Otherwise this needs
                // a living target, human form and level 2 or above.
                MESMERIZE -> {
                    when {
                        entity.isSneaking && level >= 2 -> {
                            toggleNightVision()
                        }

                        target is EntityLivingBase && playerEx.currentForm == null && level >= 2 -> {
                            // Only players, villagers that are not EntityWereVillager, and village
                            // guards can be mesmerised.
                            if (target is EntityPlayer || (target is EntityVillager && target !is EntityWereVillager) || target is EntityVillageGuard) {
                                // Already-paralysed targets are refused before any blood is spent.
                                if (target.isPotionActive(WitcheryPotionEffects.PARALYSED)) {
                                    entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1.0f, 0.5f)
                                } else if (decreaseBlood(Power.MESMERIZE.initialCost, true)) {
                                    playerEx.sync()
                                    // Duration in seconds is 5 + level/2 + max(0,(level-4)/2),
                                    // plus 3 with the clothing boost, times 20 ticks. Example:
                                    // level 8 gives 5+4+2=11s (220 ticks), or 280 ticks boosted.
                                    // Amplifier is 5 from level 8, else 4.
                                    target.addPotionEffect(PotionEffect(WitcheryPotionEffects.PARALYSED, (5 + level / 2 + ((level - 4) / 2).coerceAtLeast(0) + (if (ItemVampireClothes.isMesmeriseBoostActive(entity)) 3 else 0)) * 20, if (level >= 8) 5 else 4))
                                    entity.world.playSound(null, entity.position, WitcherySounds.ENTITY_VAMPIRE_HYPNOSIS, entity.soundCategory, 0.5f, 1.0f)
                                } else {
                                    entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1.0f, 0.5f)
                                }
                            } else {
                                entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1.0f, 0.5f)
                            }
                        }

                        else -> {
                            entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1.0f, 0.5f)
                        }
                    }
                }

                SPEED -> {
                    checkCooldown {
                        if (playerEx.currentForm == null) {
                            val effect = entity.getActivePotionEffect(MobEffects.SPEED)

                            // Turns the current speed amplifier into a stack count of
                            // ceil(log2(amplifier+1)). No effect gives 0, amplifier 1 gives 1 and
                            // amplifier 3 gives 2.
                            val currentLevel = effect?.amplifier?.plus(1)?.let {
                                ceil(log(it.toDouble(), 2.0)).toInt()
                            } ?: 0

                            // Needs level 4, and the stack count may not exceed ceil((level-3)/2).
                            // At level 4 the cap is 1, so casts at counts 0 and 1 succeed and the
                            // third is refused. At level 10 the cap is 4.
                            if (level < 4 || currentLevel > ceil((level - 3) / 2.0)) {
                                entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                            } else if (decreaseBlood(SPEED.initialCost, true)) {
                                playerEx.sync()
                                entity.playSoundAt(SoundEvents.BLOCK_FIRE_EXTINGUISH, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                                // The speed amplifier becomes (old+1)*2-1, so none→1, 1→3, 3→7. A
                                // fresh cast lasts 200 ticks and a stacked one adds 60 to the
                                // remaining time. Jump boost follows the stack count plus one.
                                entity.addPotionEffect(PotionEffect(MobEffects.SPEED, if (effect == null) 200 else effect.duration + 60, (if (effect == null) 2 else (effect.amplifier + 1) * 2) - 1, true, true))
                                entity.addPotionEffect(PotionEffect(MobEffects.JUMP_BOOST, if (effect == null) 200 else effect.duration + 60, currentLevel + 1, true, true))
                            } else {
                                entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                            }
                        } else {
                            entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                        }
                    }
                }

                // Needs level 7. In human form, entering bat form costs 50 blood. In bat form,
                // casting reverts to human form for free. Any other form, or too little blood,
                // plays the snare.
                BAT -> {
                    checkCooldown {
                        if (level < 7) {
                            entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                        } else if (playerEx.currentForm == null && decreaseBlood(BAT.initialCost, true)) {
                            playerEx.sync()
                            entity.playSoundAt(SoundEvents.BLOCK_FIRE_EXTINGUISH, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                            playerEx.currentForm = WitcheryAlternateForms.BAT
                        } else if (playerEx.currentForm == WitcheryAlternateForms.BAT) {
                            entity.playSoundAt(SoundEvents.BLOCK_FIRE_EXTINGUISH, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                            playerEx.currentForm = null
                        } else {
                            entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                        }
                    }
                }

                ULTIMATE -> {
                    checkCooldown {
                        // Needs level 10, at least one charge and human form. The power's
                        // initialCost is not spent here. Each successful branch instead uses one
                        // charge, except for creative players.
                        if (level < 10 || charges <= 0 || playerEx.currentForm != null) {
                            entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                        } else {
                            when (ultimatePower) {
                                STORM -> {
                                    val worldInfo = entity.world.worldInfo

                                    // Only works when it is not already raining. Rain and thunder
                                    // are both set to (300..899)*20 ticks, which is 6000 to 17980.
                                    if (!worldInfo.isRaining) {
                                        val i = (300 + entity.world.rand.nextInt(600)) * 20
                                        with(worldInfo) {
                                            thunderTime = i
                                            isThundering = true
                                            rainTime = i
                                            isRaining = true
                                        }

                                        entity.playSoundAt(SoundEvents.BLOCK_FIRE_EXTINGUISH, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))

                                        if (!entity.capabilities.isCreativeMode) {
                                            charges--
                                            playerEx.sync()
                                        }
                                    } else {
                                        entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                                    }
                                }

                                SWARM -> {
                                    // Summons 15 attack bats three blocks above the player. Each
                                    // bat is owned by the player, starts flying and is tagged
                                    // WitcheryNoDrops.
                                    for (i in 0 until 15) {
                                        entity.world.summonEntity(WitcheryEntities.ATTACK_BAT, entity.position.up(3), 1, 4) {
                                            this.playSound(WitcherySounds.ENTITY_VAMPIRE_POOF, 0.5f, 0.4f / (this.world.rand.nextFloat() * 0.4f + 0.8f))
                                            this.world.addNewParticles(EnumParticleTypes.SMOKE_NORMAL, this.posX, this.posY, this.posZ, height = this.height.toDouble())
                                            this.owner = entity
                                            this.setIsBatHanging(false)
                                            this.entityData.setBoolean("WitcheryNoDrops", true)
                                        }
                                    }

                                    // The charge is taken after the loop whatever the summon calls
                                    // produced.
                                    if (!entity.capabilities.isCreativeMode) {
                                        charges--
                                        playerEx.sync()
                                    }
                                }

                                FARM -> {
                                    var sent = false

                                    // Unavailable in the spirit world. The destination chain also
                                    // needs a bed whose block still yields a spawn position.
                                    if (!WitcheryDimensions.SPIRIT_WORLD.isInDimension(entity)) {
                                        var coords = entity.getBedLocation(entity.dimension)
                                        val dimension = entity.dimension
                                        val world = entity.world

                                        coords = coords?.let { Blocks.BED.getBedSpawnPosition(world.getBlockState(it), world, it, null) }

                                        if (coords != null) {
                                            // 36 is 6 squared. More than 6 blocks horizontally
                                            // from the bed teleports the player to the bed.
                                            // Already near it, the player goes to the centre of
                                            // the nearest village within 512 instead.
                                            if (dimension != entity.dimension || entity.getDistanceSq(coords.x.toDouble(), entity.posY, coords.z.toDouble()) > 36.0) {
                                                if (WitcheryIngredientItem.teleportToLocationSafely(coords.x + 0.5, coords.y.toDouble() + 1, coords.z + 0.5, dimension, entity, true)) {
                                                    sent = true
                                                }
                                            } else {
                                                val village = world.villageCollection.getNearestVillage(entity.position, 512)
                                                if (village != null) {
                                                    val townPos = village.center

                                                    if (WitcheryIngredientItem.teleportToLocationSafely(townPos.x + 0.5, townPos.y.toDouble() + 1, townPos.z + 0.5, dimension, entity, true)) {
                                                        sent = true
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // A charge is only spent when a teleport actually succeeded.
                                    // Otherwise the snare plays.
                                    if (sent) {
                                        if (!entity.capabilities.isCreativeMode) {
                                            charges--
                                            playerEx.sync()
                                        }
                                    } else {
                                        entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                                    }
                                }

                                else -> entity.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks for guards within 16 blocks horizontally and 8 vertically of the victim. Those that
     * are not paralysed and can see the victim target the player, so mesmerised guards do not
     * react.
     */
    private fun checkWitnesses(player: EntityPlayer, victim: EntityLivingBase) {
        for (guard in victim.world.getEntitiesWithinAABB(EntityVillageGuard::class.java, victim.entityBoundingBox.grow(16.0, 8.0, 16.0))) {
            if (!guard.isPotionActive(WitcheryPotionEffects.PARALYSED) && guard.entitySenses.canSee(victim)) {
                guard.setAttackTarget(player)
            }
        }
    }

    /**
     * Treats each of the nine columns around the villager as a possible cage centre.
     * MutableBlockPos.move is cumulative, so the position is reset to the villager's after each
     * try.
     */
    private fun villagerInCage(target: EntityVillager): Boolean {
        val pos = target.pos
        val mutable = BlockPos.MutableBlockPos(pos)

        for (x in -1..1) {
            for (z in -1..1) {
                if (isCaged(target.world, mutable.move(EAST, x).move(SOUTH, z))) {
                    return true
                }

                mutable.setPos(pos)
            }
        }

        return false
    }

    /**
     * Counts iron bars in the eight cells around the centre at heights 0 and 1, up to 16 in all.
     * Then all nine cells at height 2 must be blocks that BlockUtil.isReplaceableBlock rejects.
     */
    private fun isCaged(world: World, mutable: MutableBlockPos): Boolean {
        var barCount = 0
        val pos = mutable.toImmutable()

        for (y in 0..1) {
            // At y=0 this moves nothing. The reset after each cell leaves the position at the
            // centre again, so at y=1 it lifts exactly one block.
            mutable.move(UP, y)

            for (x in -1..1) {
                for (z in -1..1) {
                    if (x != 0 || z != 0) {
                        if (world.getBlockState(mutable.move(EAST, x).move(SOUTH, z))
                                        .isOf(Blocks.IRON_BARS)) {
                            ++barCount
                        }

                        // Returns to the centre after every probe, because the two moves above
                        // stack on the shared position.
                        mutable.setPos(pos)
                        mutable.move(UP, y)
                    }
                }
            }
        }

        // 15 of 16 lets exactly one of the barred cells be something other than iron bars.
        if (barCount < 15) {
            return false
        } else {
            var woodCount = 0

            mutable.setPos(pos)
            mutable.move(UP, 2)
            for (x in -1..1) {
                for (z in -1..1) {
                    if (!BlockUtil.isReplaceableBlock(world, mutable.move(EAST, x).move(SOUTH, z))) {
                        ++woodCount
                    }

                    mutable.setPos(pos)
                    mutable.move(UP, 2)
                }
            }

            return woodCount >= 9
        }
    }

    /**
     * Stored as an ordinal, so the constant order is part of the save format.
     */
    enum class Ultimate {
        NONE,
        STORM,
        SWARM,
        FARM;

        companion object {
            /**
             * A cached array of the constants so read() can index by the stored ordinal.
             */
            @JvmField
            val VALUES = values()
        }
    }

    /**
     * initialCost is what decreaseBlood is asked for when MESMERIZE, SPEED or BAT activates.
     * levelCap is the lowest vampire level at which the power unlocks, and getMax relies on it.
     */
    enum class Power(val initialCost: Int, val upkeepCost: Int, val levelCap: Int) {
        NONE(0, 0, 0),
        DRINK(0, 0, 1),
        MESMERIZE(50, 0, 2),
        SPEED(10, 0, 4),
        BAT(50, 1, 7),
        ULTIMATE(50, 0, 10);

        /**
         * Steps one ordinal at a time and wraps between NONE and max. Example with max SPEED:
         * SPEED goes forward to NONE, and NONE goes in reverse to SPEED. Only values up to max are
         * expected.
         */
        fun cycle(max: Power, reverse: Boolean = false): Power = if (reverse) {
            if (this == NONE) {
                max
            } else {
                VALUES[ordinal - 1]
            }
        } else {
            if (this == max) {
                NONE
            } else {
                VALUES[ordinal + 1]
            }
        }

        companion object {
            /**
             * The constants in declaration order. Both cycle and getMax index it by ordinal.
             */
            @JvmField
            val VALUES = values()

            /**
             * Returns the constant just before the first one whose levelCap exceeds level. Level 5
             * stops at BAT (7) and gives SPEED, level 0 stops at DRINK and gives NONE, and level
             * 10 or above falls through to ULTIMATE.
             */
            @JvmStatic
            fun getMax(level: Int): Power {
                for (value in VALUES) {
                    if (value.levelCap > level) {
                        return VALUES[value.ordinal - 1]
                    }
                }

                return ULTIMATE
            }
        }
    }
}
