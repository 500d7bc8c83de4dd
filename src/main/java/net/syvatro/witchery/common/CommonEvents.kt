/*
 * Routes Forge game events to the mod's own code: it attaches per-entity and per-chunk data, sends
 * the server's resource data to players who log in, turns dropped ritual keys into ritual items,
 * gives villagers extra AI tasks, and passes combat, movement, tick, harvest, click, bucket and
 * loot events on to helpers such as ShapeShift, PredictionsEventHandler and the poppet and
 * familiar functions. Most handlers act only on the server side, where world.isRemote is false.
 * Several handlers cancel or change the event based on a helper's return value: a false from
 * livingDrops or a true from protectFromHarm cancels it, and a non-empty stack from useBucket
 * allows the bucket fill.
 */
package net.syvatro.witchery.common

import java.util.function.BiConsumer

import net.minecraft.entity.Entity
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.util.math.BlockPos
import net.minecraft.world.chunk.Chunk
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.LootTableLoadEvent
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.living.LivingFallEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.player.FillBucketEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.fml.common.eventhandler.Event
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.PlayerEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import net.syvatro.witchery.brewing.ritual.SmallRitual
import net.syvatro.witchery.common.events.PredictionsEventHandler
import net.syvatro.witchery.entity.EntityRitualItem
import net.syvatro.witchery.entity.familiar.canBeFamiliar
import net.syvatro.witchery.entity.familiar.handleLivingDeath
import net.syvatro.witchery.entity.familiar.handlePlayerHurt
import net.syvatro.witchery.entity.villager.EntityAIVIllagerWalkHome
import net.syvatro.witchery.entity.villager.EntityAIVillagerReachTarget
import net.syvatro.witchery.entity.villager.EntityAIVillagerSetHome
import net.syvatro.witchery.entity.villager.EntityAIVillagerSleep
import net.syvatro.witchery.entity.villager.EntityAIVillagerValidateHome
import net.syvatro.witchery.entity.villager.EntityAIVillagerWakeUp
import net.syvatro.witchery.common.events.harvest
import net.syvatro.witchery.common.events.interact
import net.syvatro.witchery.common.events.livingDrops
import net.syvatro.witchery.common.events.modifyLootTable
import net.syvatro.witchery.common.events.tick
import net.syvatro.witchery.common.events.tickItem
import net.syvatro.witchery.common.events.useBucket
import net.syvatro.witchery.extensions.ExtendedDataManager
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.item.WitcheryPoppetItems
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketCheckCompatibilityMode
import net.syvatro.witchery.network.resources.PacketUpdateAlternateFormStats
import net.syvatro.witchery.network.resources.PacketUpdateBrewActions
import net.syvatro.witchery.network.resources.PacketUpdateCreaturePowers
import net.syvatro.witchery.network.resources.PacketUpdateRecipes
import net.syvatro.witchery.network.resources.PacketUpdateRites
import net.syvatro.witchery.network.resources.PacketUpdateSpiritEffects
import net.syvatro.witchery.network.resources.PacketUpdateSymbolEffects
import net.syvatro.witchery.potion.IHandleLivingUpdate
import net.syvatro.witchery.resources.AlternateFormStatManager
import net.syvatro.witchery.resources.BrewActionManager
import net.syvatro.witchery.resources.CreaturePowerManager
import net.syvatro.witchery.resources.RiteManager
import net.syvatro.witchery.resources.SpiritEffectManager
import net.syvatro.witchery.resources.SymbolEffectManager
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.recipeManager
import net.syvatro.witchery.world.dimension.spirit.WorldProviderSpiritWorld
import net.syvatro.witchery.world.gen.structure.ChunkPointsOfInterest

/**
 * The mod's Forge event handlers (registered as a class, so every handler is static): each hands
 * the event to the helper that does the work.
 */
object CommonEvents {
    /**
     * ExtendedDataManager.attach decides which data each entity gets; the callback adds every (id,
     * data) pair it passes on as a capability of the entity being built.
     */
    @JvmStatic
    @SubscribeEvent
    fun attachCapabilities(event: AttachCapabilitiesEvent<Entity>) {
        ExtendedDataManager.attach(BiConsumer { id, data -> event.addCapability(id, data) }, event.getObject())
    }

    /** Each chunk keeps the beds in it, for villagers to find. */
    @JvmStatic
    @SubscribeEvent
    fun attachChunkCapabilities(event: AttachCapabilitiesEvent<Chunk>) {
        // Every chunk gets a new ChunkPointsOfInterest built with that chunk's world.
        event.addCapability(ChunkPointsOfInterest.CAPABILITY_ID, ChunkPointsOfInterest(event.getObject().world))
    }

    /**
     * Only server-side players (EntityPlayerMP) are sent anything. The packets go out in list
     * order: the compatibility check first, then recipes, rites, symbol effects, spirit effects,
     * brew actions, creature powers and alternate form stats.
     */
    @JvmStatic
    @SubscribeEvent
    fun playerLoggedIn(event: PlayerEvent.PlayerLoggedInEvent) {
        // A joining player gets the server's data, as every player does at a reload.
        (event.player as? EntityPlayerMP)?.let { player ->
            listOf(PacketCheckCompatibilityMode(), PacketUpdateRecipes(player.world.recipeManager.recipes), PacketUpdateRites(RiteManager.byGroup),
                    PacketUpdateSymbolEffects(SymbolEffectManager.effects), PacketUpdateSpiritEffects(SpiritEffectManager.effects), PacketUpdateBrewActions(BrewActionManager.getActions()),
                    PacketUpdateCreaturePowers(CreaturePowerManager.creaturePowers), PacketUpdateAlternateFormStats(AlternateFormStatManager.stats)).forEach { WitcheryNetworkChannel.sendTo(it, player) }
        }
    }

    /** A player who respawns keeps the mod's data. */
    @JvmStatic
    @SubscribeEvent
    fun playerClone(event: net.minecraftforge.event.entity.player.PlayerEvent.Clone) {
        // The copy is made by writing the old entity's player data to NBT and loading that NBT
        // into the new entity. It runs on every clone, with no check of whether the player died.
        WitcheryDataExtensions.PLAYER[event.entityPlayer].deserializeNBT(WitcheryDataExtensions.PLAYER[event.original].serializeNBT())
        // The living data, whose curses livingUpdate applies on each tick, is carried over in the
        // same way.
        WitcheryDataExtensions.LIVING[event.entityPlayer].deserializeNBT(WitcheryDataExtensions.LIVING[event.original].serializeNBT())
    }

    /**
     * A dropped item that keys a small ritual becomes a ritual item, which looks for its circle. A
     * villager gets the mod's AI: it claims a bed as its home, walks there at night and sleeps.
     */
    @JvmStatic
    @SubscribeEvent
    fun entityJoinWorld(event: EntityJoinWorldEvent) {
        val entity = event.entity

        // The EntityRitualItem check keeps the new ritual item, which also joins the world as an
        // entity, from being replaced again when it carries a ritual key.
        if (!event.world.isRemote && entity is EntityItem && entity !is EntityRitualItem && entity.item.item in SmallRitual.rituals) {
            event.world.spawnEntity(EntityRitualItem(entity))
            // Cancelling keeps the original item out of the world, so only the ritual item made
            // from it remains.
            event.isCanceled = true
        }

        // AI runs on the server, so only server-side villagers get these tasks. All six are added
        // at priority 1, in this order.
        if (!event.world.isRemote && entity is EntityVillager) {
            listOf(EntityAIVillagerWakeUp(entity), EntityAIVillagerValidateHome(entity), EntityAIVillagerSetHome(entity), EntityAIVillagerSleep(entity),
                    EntityAIVIllagerWalkHome(entity), EntityAIVillagerReachTarget(entity)).forEach { entity.tasks.addTask(1, it) }
        }
    }

    @JvmStatic
    @SubscribeEvent
    fun livingDrops(event: LivingDropsEvent) {
        // livingDrops is given the event's own drops list; when it returns false, cancelling the
        // event stops every drop.
        if (!livingDrops(event.entityLiving, event.source, event.isRecentlyHit, event.lootingLevel, event.drops)) {
            event.isCanceled = true
        }
    }

    @JvmStatic
    @SubscribeEvent
    fun livingAttack(event: LivingAttackEvent) {
        // When protectFromHarm returns true, the attack is cancelled before any damage is done, so
        // no LivingHurtEvent follows for it.
        if (WitcheryPoppetItems.protectFromHarm(event.entityLiving, event.source, event.amount)) {
            event.isCanceled = true
        }
    }

    @JvmStatic
    @SubscribeEvent
    fun livingHurt(event: LivingHurtEvent) {
        // handlePlayerHurt receives the event before ShapeShift.hurt multiplies event.amount by
        // the damage percentage and resistance, so it sees the unscaled amount.
        PredictionsEventHandler.livingHurt(event.entityLiving, event.source)
        (event.entityLiving as? EntityPlayer)?.let { handlePlayerHurt(event, it) }
        ShapeShift.hurt(event)
    }

    @JvmStatic
    @SubscribeEvent
    fun livingJump(event: LivingEvent.LivingJumpEvent) {
        (event.entityLiving as? EntityPlayer)?.let(ShapeShift::jump)
    }

    @JvmStatic
    @SubscribeEvent
    fun livingFall(event: LivingFallEvent) {
        ShapeShift.fall(event)
    }

    @JvmStatic
    @SubscribeEvent
    fun livingDeath(event: LivingDeathEvent) {
        // Only players, and creatures for which canBeFamiliar is true, reach handleLivingDeath.
        if (event.entityLiving is EntityPlayer || event.entityLiving.canBeFamiliar()) handleLivingDeath(event)
    }

    @JvmStatic
    @SubscribeEvent
    fun livingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entityLiving

        // The effects are copied to a list first, so an onLivingUpdate that adds or removes
        // effects does not change the collection being looped over. This part runs on both client
        // and server.
        for (effect in entity.activePotionEffects.toList()) {
            (effect.potion as? IHandleLivingUpdate)?.onLivingUpdate(entity.world, entity, event, effect.amplifier, effect.duration)
        }

        // Each curse laid on the creature acts on it every tick.
        if (!entity.world.isRemote) {
            // The curses are copied in the same way, so a curse that changes the curse collection
            // while it acts does not disturb the loop.
            for ((curse, level) in WitcheryDataExtensions.LIVING[entity].curses.toList()) {
                curse.affectEntity(level, entity)
            }
        }
    }

    @JvmStatic
    @SubscribeEvent
    fun playerTick(event: TickEvent.PlayerTickEvent) {
        val player = event.player

        // PlayerTickEvent fires in both the START and END phases on both sides; keeping only END
        // on the server means this work runs once per tick, after the player's own update.
        if (event.phase == TickEvent.Phase.END && !player.world.isRemote) {
            val playerEx = player.extension
            playerEx.transformations.values.forEach { it.tick() }
            playerEx.updateWorship()
            tick(playerEx)
            ShapeShift.tick(player)
            // Effects that no cure may lift come back after this tick's curing (a drink of milk).
            playerEx.restoreIncurablePotionEffects()
            PredictionsEventHandler.checkPredictionFulfillment(player)

            // A ghost's manifestation lasts its duration, counted down each tick.
            val spirit = playerEx.spiritData
            // The prefix decrement lowers the stored duration before the test, so a ghost with a
            // duration of 1 is sent back on this tick. Because && stops early, a player who is not
            // a ghost never has the duration touched.
            if (spirit.isGhost && --spirit.manifestationDuration <= 0) {
                WorldProviderSpiritWorld.returnGhostPlayerToSpiritWorld(player)
            }
        }
    }

    @JvmStatic
    @SubscribeEvent
    fun harvestDrops(event: BlockEvent.HarvestDropsEvent) {
        // Blocks broken without a player, such as by an explosion, have no harvester and are left
        // alone.
        val player: EntityPlayer = event.harvester ?: return

        if (!event.world.isRemote) {
            // Both helpers get the same drops list, predictions first, so harvest sees the list
            // after predictions has handled it.
            PredictionsEventHandler.harvestDrops(player, event.pos, event.state, event.drops)
            harvest(player.extension, event.drops)
        }
    }

    @JvmStatic
    @SubscribeEvent
    fun leftClickBlock(event: PlayerInteractEvent.LeftClickBlock) {
        // The last argument tells interact whether the click was a left click (true) or a right
        // click (false).
        interact(event.entityPlayer, event.pos, event.face, true)
    }

    @JvmStatic
    @SubscribeEvent
    fun rightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
        interact(event.entityPlayer, event.pos, event.face, false)
    }

    @JvmStatic
    @SubscribeEvent
    fun fillBucket(event: FillBucketEvent) {
        // Without a ray-trace result, the event is left to vanilla handling.
        val target = event.target ?: return
        // A hit with no block position passes BlockPos.ORIGIN.
        val stack = useBucket(event.entityPlayer, event.world, target.blockPos ?: BlockPos.ORIGIN, target)

        // An empty stack means useBucket did nothing. Otherwise the returned stack becomes the
        // filled bucket, and ALLOW makes Forge hand it to the player in place of vanilla filling.
        if (!stack.isEmpty) {
            event.filledBucket = stack
            event.result = Event.Result.ALLOW
        }
    }

    /**
     * On each tick of item use, a player's current effects are cached, so that
     * restoreIncurablePotionEffects in playerTick can give back the ones that finishing the item
     * clears.
     */
    @JvmStatic
    @SubscribeEvent
    fun useItemTick(event: LivingEntityUseItemEvent.Tick) {
        (event.entityLiving as? EntityPlayer)?.let { it.extension.cacheIncurablePotionEffect(it.activePotionEffects) }
        tickItem(event.entityLiving, event.item)
    }

    @JvmStatic
    @SubscribeEvent
    fun lootTableLoad(event: LootTableLoadEvent) {
        // Every loot table that loads goes through modifyLootTable, together with its name.
        modifyLootTable(event.name, event.table)
    }
}
