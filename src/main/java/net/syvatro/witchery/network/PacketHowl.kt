/*
 * Handles a werewolf howl for the player it is applied to. It reads no payload and works only from
 * that player's werewolf transformation and current form. A night howl at level 6 during the
 * started quest is counted by chunk and ends there. Otherwise, the wolf form at level 8 or higher
 * summons tamed wolves, and the wolfman form at level 7 or higher paralyses nearby creatures. Both
 * forms share the lastHowl timestamp, so they share one cooldown, which creative mode skips.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.passive.EntityWolf
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.PotionEffect
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.ChunkPos
import net.minecraft.util.math.MathHelper
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.fml.relauncher.ReflectionHelper
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.resources.AlternateFormStatManager
import net.syvatro.witchery.transformation.WerewolfTransformation
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.CreatureUtil
import net.syvatro.witchery.util.setNoDrops
import net.syvatro.witchery.util.playSoundAt
import net.syvatro.witchery.util.summonEntity

class PacketHowl : WitcheryNetworkPacket {
    override fun apply(player: EntityPlayer) {
        val playerEx = player.extension
        val transformation = playerEx.getTransformation(WitcheryTransformations.WEREWOLF)

        // Level 6 quest: howl at night in chunks not yet visited
        if (transformation.level == 6 && (playerEx.currentForm?.let(AlternateFormStatManager.stats::get)?.canHowl == true) && transformation.questState == WerewolfTransformation.QuestState.STARTED) {
            val world = player.world

            if (!world.isDaytime) {
                // The pitch is 0.4 divided by a value in [0.8, 1.2), so it lies between about 0.33
                // and 0.5. Every howl here uses this formula.
                player.playSoundAt(WitcherySounds.ENTITY_WEREWOLF_HOWL, 1f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                // The chunk comes from the floored position shifted right by 4, so posX -1.5
                // floors to -2 and gives chunk -1. Because add returns false for a chunk already
                // in visitedChunks, each chunk counts once.
                if (transformation.visitedChunks.add(ChunkPos(MathHelper.floor(player.posX) shr 4, MathHelper.floor(player.posZ) shr 4))) {
                    transformation.questCount++
                } else {
                    player.sendMessage(TextComponentTranslation("witchery.werewolf.already_visited_chunk").setStyle(Style().setColor(TextFormatting.RED)))
                }
                return
            }
        }

        when {
            playerEx.currentForm == WitcheryAlternateForms.WOLF && transformation.level >= 8 -> {
                val lastHowl = transformation.lastHowl
                val serverTime = MinecraftServer.getCurrentTimeMillis()

                // One minute cooldown, ignored in creative mode
                if (player.capabilities.isCreativeMode || lastHowl + 60000 < serverTime) {
                    transformation.lastHowl = serverTime
                    player.playSoundAt(WitcherySounds.ENTITY_WEREWOLF_HOWL, 1f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                    // The range is inclusive. Level 8 always gives nextInt(1) = 0 and two wolves,
                    // while level 10 gives two to four wolves.
                    for (i in 0..1 + player.world.rand.nextInt(transformation.level - 7)) {
                        // In this block the wolf is the receiver, so world, posX and height are
                        // the wolf's own. The wolf targets whatever the player last attacked.
                        player.world.summonEntity(::EntityWolf, player.position, 1, 6, {
                            world.addNewParticles(EnumParticleTypes.SMOKE_NORMAL, posX, posY, posZ, 0.0, 20, 1.0, height.toDouble())
                            setAttackTarget(player.lastAttackedEntity)
                        })?.apply {
                            addPotionEffect(PotionEffect(WitcheryPotionEffects.MORTAL_COIL, 200))
                            isTamed = true
                            setOwnerId(player.uniqueID)
                            // This zeroes experienceValue by reflection, trying both field names,
                            // so a summoned wolf gives no experience when killed.
                            ReflectionHelper.setPrivateValue(EntityLiving::class.java, this, 0, "experienceValue", "field_70728_aV")
                            setNoDrops(true)
                        }
                    }
                } else {
                    player.playSoundAt(WitcherySounds.ENTITY_WEREWOLF_HOWL, 1f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                }
            }
            playerEx.currentForm == WitcheryAlternateForms.WOLFMAN && transformation.level >= 7 -> {
                val lastHowl = transformation.lastHowl
                val serverTime = MinecraftServer.getCurrentTimeMillis()

                // One minute cooldown, ignored in creative mode
                if (player.capabilities.isCreativeMode || lastHowl + 60000 < serverTime) {
                    transformation.lastHowl = serverTime
                    player.playSoundAt(WitcherySounds.ENTITY_WEREWOLF_HOWL, 1f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                    val size = 16.0
                    player.world.getEntitiesWithinAABB(EntityLivingBase::class.java, player.entityBoundingBox.expand(size, size, size)).forEach {
                        if (!CreatureUtil.isWerewolf(it, true) && !CreatureUtil.isVampire(it))
                            // The duration is in ticks. At level 7, nextInt(1) = 0 gives 80 ticks,
                            // and at level 9 it gives 80 to 120 ticks, always with amplifier 3.
                            it.addPotionEffect(PotionEffect(WitcheryPotionEffects.PARALYSED, (4 + player.world.rand.nextInt(transformation.level - 6)) * 20, 3))
                    }
                } else {
                    player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 1f, 0.4f / (player.rng.nextFloat() * 0.4f + 0.8f))
                }
            }
        }
    }

    constructor()
    /**
     * The buffer is not read, since the packet carries no fields.
     */
    constructor(buffer: PacketBuffer) : this()
}
