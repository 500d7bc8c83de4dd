package net.syvatro.witchery.entity.passive.coven

import java.util.UUID

import net.minecraft.entity.EntityAgeable
import net.minecraft.entity.EnumCreatureType
import net.minecraft.entity.IEntityLivingData
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAISit
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.passive.EntityTameable
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataParameter
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.World
import net.syvatro.witchery.common.CovenWitchData
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.resources.CovenQuestManager
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.extension

/**
 * A witch met in the wild who joins a player's coven once the quest she gives that player is
 * done. Coven members are kept in the player's data and summoned again by the seer stone and by
 * circle rites.
 */
class EntityCovenWitch(world: World) : EntityTameable(world) {
    var variant: Int
        get() = dataManager.get(VARIANT)
        set(value) = dataManager.set(VARIANT, value)

    /**
     * The id of the quest, in CovenQuestManager's registry, that this witch gives.
     */
    private var questId: ResourceLocation? = null

    /**
     * The player the quest was given to; only they can complete it.
     */
    private var questPlayer: UUID? = null

    val quest: CovenQuest?
        get() = questId?.let { CovenQuestManager.registry[it] }

    override fun func_70088_a() {
        super.func_70088_a()
        dataManager.register(VARIANT, 0)
    }

    override fun func_184651_r() {
        aiSit = EntityAISit(this)
        tasks.addTask(1, EntityAISwimming(this))
        tasks.addTask(2, aiSit)
        tasks.addTask(5, EntityAIWanderAvoidWater(this, 0.6))
        tasks.addTask(6, EntityAIWatchClosest(this, EntityPlayer::class.java, 8.0f))
        tasks.addTask(7, EntityAILookIdle(this))
    }

    override fun func_110147_ax() {
        super.func_110147_ax()
        getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 26.0
        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).baseValue = 0.25
    }

    override fun func_180482_a(difficulty: DifficultyInstance, livingdata: IEntityLivingData?): IEntityLivingData? {
        variant = rand.nextInt(VARIANTS)

        if (!hasCustomName()) {
            customNameTag = NAMES[rand.nextInt(NAMES.size)]
        }

        return super.func_180482_a(difficulty, livingdata)
    }

    /**
     * Wild witches stay where they were met; members of a coven are kept by their owner's data.
     */
    override fun func_70692_ba() = false

    override fun func_90011_a(ageable: EntityAgeable): EntityAgeable? = null

    override fun isBreedingItem(stack: ItemStack) = false

    override fun func_184645_a(player: EntityPlayer, hand: EnumHand): Boolean {
        val stack = player.getHeldItem(hand)

        if (isTamed) {
            // The owner sneaking makes a member sit or stand.
            if (isOwner(player) && player.isSneaking) {
                if (!world.isRemote) {
                    aiSit.setSitting(!isSitting)
                    navigator.clearPath()
                }

                return true
            }

            return super.func_184645_a(player, hand)
        }

        if (world.isRemote) {
            return true
        }

        val playerEx = player.extension

        when {
            playerEx.coven.size >= MAX_COVEN_SIZE -> {
                player.sendMessage(TextComponentTranslation("entity.witchery.coven_witch.coven_full", name))
            }

            questPlayer == player.uniqueID && quest != null -> {
                val quest = quest!!

                if (isQuestItem(quest, stack) && stack.count >= quest.itemsNeeded) {
                    if (!player.capabilities.isCreativeMode) {
                        stack.shrink(quest.itemsNeeded)
                    }

                    joinCoven(player)
                } else {
                    player.sendMessage(TextComponentTranslation("entity.witchery.coven_witch.waiting", name))
                }
            }

            questPlayer != null && quest != null -> {
                player.sendMessage(TextComponentTranslation("entity.witchery.coven_witch.waiting", name))
            }

            else -> {
                // A witch with no quest to give joins at once.
                val questKey = questId?.takeIf { quest != null } ?: CovenQuestManager.registry.getRandom(rand)

                if (questKey == null) {
                    joinCoven(player)
                } else {
                    questId = questKey
                    questPlayer = player.uniqueID

                    val quest = CovenQuestManager.registry[questKey]!!

                    quest.startText?.let {
                        player.sendMessage(TextComponentTranslation("entity.witchery.coven_witch.$it", name))
                    }

                    quest.activate(world, this, player)
                }
            }
        }

        return true
    }

    /**
     * A stack completes the quest when the quest takes it, or when it is the drop that this witch's
     * quest marked with her id.
     */
    private fun isQuestItem(quest: CovenQuest, stack: ItemStack) =
            !stack.isEmpty && (quest.isQuestItem(stack) || stack.tagCompound?.let { it.hasUniqueId("WitcheryQuestOwnerID") && it.getUniqueId("WitcheryQuestOwnerID") == uniqueID } == true)

    private fun joinCoven(player: EntityPlayer) {
        val playerEx = player.extension

        setTamedBy(player)
        navigator.clearPath()

        playerEx.coven.add(CovenWitchData(name, variant, uniqueID, quest))
        playerEx.markChanged()

        questPlayer = null

        player.sendMessage(TextComponentTranslation("entity.witchery.coven_witch.joined", name))
        world.addNewParticles(EnumParticleTypes.SPELL_WITCH, posX, posY + height * 0.5, posZ, 0.0, 20, width.toDouble(), height.toDouble())
    }

    override fun func_70014_b(compound: NBTTagCompound) {
        super.func_70014_b(compound)

        compound.setInteger("Variant", variant)
        questId?.let { compound.setString("Quest", it.toString()) }
        questPlayer?.let { compound.setUniqueId("QuestPlayer", it) }
    }

    override fun func_70037_a(compound: NBTTagCompound) {
        super.func_70037_a(compound)

        variant = compound.getInteger("Variant")
        questId = if (compound.hasKey("Quest")) ResourceLocation(compound.getString("Quest")) else null
        questPlayer = if (compound.hasUniqueId("QuestPlayer")) compound.getUniqueId("QuestPlayer") else null
    }

    companion object {
        private val VARIANT: DataParameter<Int> = EntityDataManager.createKey(EntityCovenWitch::class.java, DataSerializers.VARINT)

        /**
         * A circle rite places at most six witches around it.
         */
        const val MAX_COVEN_SIZE = 6

        private const val VARIANTS = 3

        /**
         * How long the seer stone is held before the coven appears.
         */
        private const val SUMMON_TICKS = 100

        private val NAMES = arrayOf("Agnes", "Mabel", "Ursula", "Hester", "Morgana", "Griselda", "Ysolde", "Beatrix", "Edda", "Wilhelmina", "Maud", "Sybil")

        @JvmStatic
        val properties: WitcheryEntities.Properties
            get() = WitcheryEntities.Properties()
                    .creature(EnumCreatureType.CREATURE)
                    .size(0.6f, 1.95f)
                    .egg(0x340000, 0x51A03E)

        /**
         * Brings the coven member with the given index to the position, as the player's tamed
         * witch with her old id, so a witch already about in the world is taken away first.
         */
        @JvmStatic
        fun processCovenSummon(player: EntityPlayer?, index: Int, pos: BlockPos): RiteHandler.Result {
            val data = player?.extension?.coven?.elementAtOrNull(index) ?: return RiteHandler.Result.ABORTED

            summonMember(player.world, player, data, pos)

            return RiteHandler.Result.COMPLETED
        }

        /**
         * Called every tick the seer stone is held; once it has been held long enough, the whole
         * coven appears in a ring around the position.
         */
        @JvmStatic
        fun summonCoven(world: World, player: EntityPlayer, pos: BlockPos, ticksHeld: Int) {
            if (ticksHeld != SUMMON_TICKS) {
                return
            }

            val coven = player.extension.coven

            if (coven.isEmpty()) {
                player.sendMessage(TextComponentTranslation("entity.witchery.coven_witch.no_coven"))
                return
            }

            coven.forEachIndexed { index, data ->
                val angle = 2.0 * Math.PI * index / coven.size
                summonMember(world, player, data, pos.add(Math.round(Math.cos(angle) * 2).toInt(), 0, Math.round(Math.sin(angle) * 2).toInt()))
            }
        }

        private fun summonMember(world: World, player: EntityPlayer, data: CovenWitchData, pos: BlockPos) {
            world.loadedEntityList.filter { it is EntityCovenWitch && it.uniqueID == data.id }.forEach { world.removeEntityDangerously(it) }

            val witch = EntityCovenWitch(world)
            witch.setUniqueId(data.id)
            witch.customNameTag = data.name
            witch.variant = data.variant
            witch.setTamedBy(player)
            witch.setLocationAndAngles(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5, player.rotationYaw, 0.0f)

            world.spawnEntity(witch)

            witch.playSound(SoundEvents.ENTITY_ENDERMEN_TELEPORT, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))
            world.addNewParticles(EnumParticleTypes.SPELL_WITCH, witch.posX, witch.posY + 1.0, witch.posZ, 0.0, 20)
        }
    }
}
