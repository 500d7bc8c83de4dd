/*
 * Sets up the whole mod across the Forge loading stages and reloads its data-driven content when a
 * world is loaded. preInit first rethrows any stored startup error, then registers loot hooks,
 * items and the other content registries, and the event handlers. init comes later and adds grass
 * seeds, critter snares, dispenser behaviours, potion recipes, config, integrations and
 * networking, then fills the deferred registrars. reloadDataHandlers rebuilds the list of reload
 * listeners each time it is called and runs them against one world's resource manager. The
 * companion object holds the shared state these stages pass between them: the instance, the
 * compatibility flag, the deferred registrars and the reload listeners.
 */
package net.syvatro.witchery

import com.google.gson.reflect.TypeToken

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.block.BlockDispenser
import net.minecraft.client.Minecraft
import net.minecraft.client.resources.IReloadableResourceManager
import net.minecraft.dispenser.IBehaviorDispenseItem
import net.minecraft.entity.monster.EntityMagmaCube
import net.minecraft.entity.monster.EntitySilverfish
import net.minecraft.entity.monster.EntitySlime
import net.minecraft.entity.passive.EntityBat
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionType
import net.minecraft.potion.PotionUtils
import net.minecraft.resources.ReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.server.MinecraftServer
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.translation.I18n
import net.minecraft.world.DimensionType
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraft.world.storage.loot.conditions.LootConditionManager
import net.minecraft.world.storage.loot.functions.LootFunctionManager
import net.minecraft.world.storage.loot.properties.EntityPropertyManager
import net.minecraft.world.loot.functions.ExplosionDecayFunction
import net.minecraftforge.common.ForgeChunkManager
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.brewing.BrewingRecipeRegistry
import net.minecraftforge.fml.common.FMLCommonHandler
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.minecraftforge.fml.common.registry.VillagerRegistry
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.block.BlockCritterSnare
import net.syvatro.witchery.client.ClientEvents
import net.syvatro.witchery.client.gui.book.GuiBrewsAndInfusionsBook
import net.syvatro.witchery.client.gui.book.GuiDistillingBook
import net.syvatro.witchery.client.gui.book.GuiWitchesBrewsBook
import net.syvatro.witchery.client.resources.BrewColorsManager
import net.syvatro.witchery.client.resources.InfusionIconManager
import net.syvatro.witchery.command.WitcheryLocateCommand
import net.syvatro.witchery.common.Chant
import net.syvatro.witchery.common.ChantCommand
import net.syvatro.witchery.common.CommonEvents
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.dispenser.BehaviorWitchBoat
import net.syvatro.witchery.dispenser.BehaviourBrew
import net.syvatro.witchery.dispenser.BehaviourEndlessWater
import net.syvatro.witchery.dispenser.BehaviourGlassBottle
import net.syvatro.witchery.dispenser.BehaviourQuartzGrenade
import net.syvatro.witchery.dispenser.BehaviourWitchProjectile
import net.syvatro.witchery.entity.passive.coven.CovenQuest
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryContainers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.WitcheryFluids
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.WitcheryWoodTypes
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.init.data.WitcheryFamiliars
import net.syvatro.witchery.init.data.WitcheryLootTables
import net.syvatro.witchery.init.data.WitcheryMutationBlockReplacements
import net.syvatro.witchery.init.data.WitcheryPredictionSerializers
import net.syvatro.witchery.init.data.WitcherySymbolEffects
import net.syvatro.witchery.init.data.WitcherySpiritEffects
import net.syvatro.witchery.init.WitcheryImpEffects
import net.syvatro.witchery.init.WitcheryItems
import net.syvatro.witchery.init.data.brewing.WitcheryBrewActions
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects
import net.syvatro.witchery.init.data.brewing.WitcheryDispersals
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.init.data.recipes.WitcheryRecipes
import net.syvatro.witchery.init.data.rites.WitcheryCurses
import net.syvatro.witchery.init.data.rites.WitcheryItemReturnSerializers
import net.syvatro.witchery.init.data.rites.WitcheryRiteEffectSerializers
import net.syvatro.witchery.init.data.world.WitcheryFeatures
import net.syvatro.witchery.init.data.world.WitcheryStructures
import net.syvatro.witchery.init.data.world.WitcheryVillagePieces
import net.syvatro.witchery.init.infusions.WitcheryCreatureAbilitySerializers
import net.syvatro.witchery.init.infusions.WitcheryInfusions
import net.syvatro.witchery.init.items.WitcheryBoltItems
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.init.items.WitcheryBrewItems
import net.syvatro.witchery.init.items.WitcheryContractItems
import net.syvatro.witchery.init.items.WitcheryEquipmentItems
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.init.potions.WitcheryPotionTypes
import net.syvatro.witchery.integration.BaublesIntegration
import net.syvatro.witchery.integration.BiomesOPlentyIntegration
import net.syvatro.witchery.integration.BloodMagicIntegration
import net.syvatro.witchery.integration.ForestryIntegration
import net.syvatro.witchery.integration.GravestonesIntegration
import net.syvatro.witchery.integration.HwylaIntegration
import net.syvatro.witchery.integration.IntegrationManager
import net.syvatro.witchery.integration.JeiIntegration
import net.syvatro.witchery.integration.MorphIntegration
import net.syvatro.witchery.integration.ThaumcraftIntegration
import net.syvatro.witchery.integration.TopIntegration
import net.syvatro.witchery.integration.TreecapitatorIntegration
import net.syvatro.witchery.integration.TwilightForestIntegration
import net.syvatro.witchery.integration.WearableBackpacksIntegration
import net.syvatro.witchery.item.WitcheryPoppetItems
import net.syvatro.witchery.item.brews.ItemKettleBrew
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketUpdateRecipes
import net.syvatro.witchery.resources.AlternateFormStatManager
import net.syvatro.witchery.resources.BrewActionManager
import net.syvatro.witchery.resources.CovenQuestManager
import net.syvatro.witchery.resources.CreaturePowerManager
import net.syvatro.witchery.resources.CritterSnareManager
import net.syvatro.witchery.resources.FamiliarPowerManager
import net.syvatro.witchery.resources.MutationManager
import net.syvatro.witchery.resources.PredictionManager
import net.syvatro.witchery.resources.RiteManager
import net.syvatro.witchery.resources.SpiritEffectManager
import net.syvatro.witchery.resources.SymbolEffectManager
import net.syvatro.witchery.rite.initializeRiteConflicts
import net.syvatro.witchery.rite.sacrifice.EntityRiteSacrifice
import net.syvatro.witchery.rite.sacrifice.ItemRiteSacrifice
import net.syvatro.witchery.rite.sacrifice.PowerRiteSacrifice
import net.syvatro.witchery.rite.sacrifice.RiteSacrifice
import net.syvatro.witchery.registry.RegistryWrapper
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryContentRegistrar
import net.syvatro.witchery.world.WorldHandlerVillageDistrict
import net.syvatro.witchery.world.loot.conditions.ConditionalChanceCondition
import net.syvatro.witchery.world.loot.conditions.NBTEntityProperty
import net.syvatro.witchery.world.loot.conditions.NightmareCondition
import net.syvatro.witchery.world.loot.conditions.WitcheryExtensionCondition
import net.syvatro.witchery.advancement.WitcheryExtensionTrigger
import net.syvatro.witchery.world.loot.functions.LevelledRandomEnchantment
import net.syvatro.witchery.util.RECIPE_MANAGER
import net.syvatro.witchery.util.recipeManager

/**
 * Forge calls these stage methods in this order: preInit, then init, then serverLoad. Each stage
 * relies on registries that an earlier stage filled.
 */
class WitcheryResurrected {
    init {
        // Stores the instance so that static code can reach it, for example the chunk-loading
        // callback registration in init. Reading instance before the object is constructed throws,
        // because the property is lateinit.
        instance = this
    }

    fun preInit(event: FMLPreInitializationEvent) {
        // Any error recorded in startupError before this point is rethrown here, so loading stops
        // before anything is registered.
        startupError?.let { throw it }

        // Registration must happen before the event handlers are attached, so that handlers never
        // see empty registries.
        initialize()

        MinecraftForge.EVENT_BUS.register(CommonEvents::class.java)

        // The client-only setup and client event handlers are skipped on a dedicated server. On a
        // server, the client classes they reference would not exist.
        if (isClient()) {
            WitcheryResurrectedClient.initialize()

            MinecraftForge.EVENT_BUS.register(ClientEvents::class.java)
        }
    }

    fun serverLoad(event: FMLServerStartingEvent) {
        // Commands are registered every time a server starts. On an integrated server this happens
        // again for each world that is opened.
        event.registerServerCommand(ChantCommand())
        event.registerServerCommand(WitcheryLocateCommand())
    }

    fun init(event: FMLInitializationEvent) {
        // The second argument is a weight relative to the other grass-seed entries. Among these
        // six, mandrake (5) is picked five times as often as wolfsbane or garlic (1 each).
        MinecraftForge.addGrassSeed(ItemStack(WitcheryBlocks.ARTICHOKE_SEEDS), 3)
        MinecraftForge.addGrassSeed(ItemStack(WitcheryBlocks.BELLADONNA_SEEDS), 4)
        MinecraftForge.addGrassSeed(ItemStack(WitcheryBlocks.MANDRAKE_SEEDS), 5)
        MinecraftForge.addGrassSeed(ItemStack(WitcheryBlocks.SNOWBELL_SEEDS), 2)
        MinecraftForge.addGrassSeed(ItemStack(WitcheryBlocks.WOLFSBANE_SEEDS), 1)
        MinecraftForge.addGrassSeed(ItemStack(WitcheryBlocks.GARLIC), 1)

        WitcheryWoodTypes.initOreDict()
        WitcheryRecipeTypes.generateSmeltingRecipes()
        WitcheryFeatures.init()
        WitcheryStructures.init()

        // Each entity class is mapped to the snare block variant that holds it. A class with no
        // entry here has no snare block.
        BlockCritterSnare.REGISTRY[EntityBat::class.java] = WitcheryBlocks.BAT_CRITTER_SNARE
        BlockCritterSnare.REGISTRY[EntitySilverfish::class.java] = WitcheryBlocks.SILVERFISH_CRITTER_SNARE
        BlockCritterSnare.REGISTRY[EntitySlime::class.java] = WitcheryBlocks.SLIME_CRITTER_SNARE
        BlockCritterSnare.REGISTRY[EntityMagmaCube::class.java] = WitcheryBlocks.MAGMA_CUBE_CRITTER_SNARE

        // This runs in init rather than preInit because it walks every registered item looking for
        // kettle brews.
        registerDispenserBehaviors()

        // The same ingredient and output are registered for normal, splash and lingering bottles.
        addPotionRecipe(WitcheryPotionTypes.SLOW_FALLING, Items.REDSTONE, WitcheryPotionTypes.LONG_SLOW_FALLING)

        // Config is read at this point, so the compatibility check just below sees the loaded
        // value.
        WitcheryConfig.init()

        if (WitcheryConfigOptions.compatibilityMode) {
            // This is the only place the flag is set, because its setter is private. Once set,
            // reloadDataHandlers skips the world recipe manager and the recipe packet.
            isInCompatibilityMode = true

            // In compatibility mode, recipes are loaded once here with no world attached. World
            // loads do not reload them.
            RECIPE_MANAGER.reload(ResourceManager(null))
            WitcheryRecipes.init()

            if (isClient()) {
                // The recipe books are refreshed straight away so that client GUIs show the
                // recipes just loaded.
                reloadRecipes()
            }
        }

        IntegrationManager.init()

        WitcheryNetworkChannel.init()

        WorldHandlerVillageDistrict.init()

        if (isClient()) {
            // Only the client has a reloadable resource manager for brew colours and infusion
            // icons.
            registerClientReloadListeners()
        }

        // This must be registered during init for Forge to hand saved poppet shelf tickets back
        // when a world loads.
        ForgeChunkManager.setForcedChunkLoadingCallback(instance, ChunkLoadCallback())

        // Familiars are keyed by entity name, so they are set up once the entities are registered.
        WitcheryFamiliars.registrar.initialize()

        // Fill registries whose entries were deferred until now
        deferredRegistrars.forEach {
            // Registrars of a deferring wrapper (RegistryWrappers.wrap) store their entries only
            // now, so their suppliers may refer to anything created earlier in init; the others
            // stored theirs when registered. Every key is then resolved again.
            @Suppress("UNCHECKED_CAST")
            val registry = (it.wrapped as? RegistryWrapper.Deferred<Any?, Any>)?.registry
            // If the wrapper is not a deferring one, registry is null and the set call is skipped.
            // The key is still updated either way.
            it.values.forEach { (key, supplier) ->
                registry?.set(key.registryKey, supplier())
                key.update()
            }
        }
        // The set is emptied once filled, so a later pass cannot store the same entries a second
        // time.
        deferredRegistrars.clear()
    }

    @SideOnly(Side.CLIENT)
    private fun registerClientReloadListeners() {
        // The cast assumes the client's resource manager supports reload listeners.
        val manager = Minecraft.getMinecraft().resourceManager as IReloadableResourceManager
        manager.registerReloadListener(BrewColorsManager)
        manager.registerReloadListener(InfusionIconManager)
    }

    /**
     * Restores the chunk-loading tickets held by poppet shelves. Forge calls the ordered overload
     * first to choose which tickets to keep, then calls the two-argument overload with the kept
     * tickets.
     */
    class ChunkLoadCallback : ForgeChunkManager.OrderedLoadingCallback {
        override fun ticketsLoaded(tickets: MutableList<ForgeChunkManager.Ticket>, world: World) {
            tickets.forEach { ticket ->
                val posX = ticket.modData.getInteger("poppetX")
                val posY = ticket.modData.getInteger("poppetY")
                val posZ = ticket.modData.getInteger("poppetZ")

                // The ticket is attached to the shelf's tile entity so that the shelf can later
                // release or reuse it. If no shelf tile entity is found, the ticket is left
                // unattached.
                WitcheryTileEntities.POPPET_SHELF.getAt(world, BlockPos(posX, posY, posZ))?.ticket = ticket
            }
        }

        /**
         * Keeps only the tickets whose stored position still holds a poppet shelf block. Tickets
         * for broken shelves are dropped, which lets Forge release them. maxTicketCount is not
         * used.
         */
        override fun ticketsLoaded(tickets: MutableList<ForgeChunkManager.Ticket>, world: World, maxTicketCount: Int): MutableList<ForgeChunkManager.Ticket> {
            val validTickets = mutableListOf<ForgeChunkManager.Ticket>()

            tickets.forEach { ticket ->
                val posX = ticket.modData.getInteger("poppetX")
                val posY = ticket.modData.getInteger("poppetY")
                val posZ = ticket.modData.getInteger("poppetZ")

                // A ticket at (10, 64, -3) is kept only if the block at that position is still a
                // poppet shelf.
                if (world.getBlockState(BlockPos(posX, posY, posZ)).block == WitcheryBlocks.POPPET_SHELF) {
                    validTickets.add(ticket)
                }
            }

            return validTickets
        }

    }

    companion object {
        /**
         * Registrars wait here until init fills them. Because this is a set, registering the same
         * registrar twice adds it only once.
         */
        internal val deferredRegistrars = hashSetOf<WitcheryContentRegistrar<*, *>>()

        const val MOD_ID = "witchery"
        const val MOD_PREFIX = "Witchery"

        val name: String
            get() = Loader.instance().indexedModList[MOD_ID]?.name ?: MOD_ID

        /**
         * The item registrars in the order they are initialized during preInit. Being lazy, the
         * array is built on first use, after the objects it names can be loaded.
         */
        val ITEM_REGISTRIES: Array<WitcheryContentRegistrar<ResourceLocation, Item>> by lazy {
            arrayOf(
                    WitcheryBlocks.itemRegistrar,
                    WitcheryFumeItems.registrar,
                    WitcheryBrewItems.registrar,
                    WitcheryBookItems.registrar,
                    WitcheryIngredientItems.registrar,
                    WitcheryBoltItems.registrar,
                    WitcheryContractItems.registrar,
                    WitcheryPoppetItems.registrar,
                    WitcheryGeneralItems.registrar,
                    WitcheryEquipmentItems.registrar
            )
        }

        /**
         * Read by reloadDataHandlers to decide whether world reloads also handle recipes.
         */
        var isInCompatibilityMode = false
            private set

        /**
         * Set in registerIntegrations, from whether the "tconstruct" mod is loaded.
         */
        var isTinkersPresent = false

        @JvmStatic
        lateinit var instance: WitcheryResurrected

        @JvmStatic
        fun isClient(): Boolean = FMLCommonHandler.instance().effectiveSide.isClient

        var startupError: Throwable? = null

        /**
         * Maps each vanilla and registered dimension type by its name. If two types share a name,
         * the later one wins.
         */
        val DIMENSION_MAP by lazy {
            DimensionType.values().associateBy(DimensionType::getName)
        }

        /**
         * The apothecary profession, made once: the one registered and given to the village pieces.
         */
        @get:JvmName("apothecaryProfession")
        val apothecary: VillagerRegistry.VillagerProfession by lazy { getApothecary() }

        /**
         * Builds the profession with its id, its texture and its zombie texture. It then creates a
         * single career named after the profession and fills it with trades.
         */
        private fun getApothecary(): VillagerRegistry.VillagerProfession {
            val name = "apothecary"

            return VillagerRegistry.VillagerProfession("$MOD_ID:$name", "$MOD_ID:textures/entity/$name.png", "$MOD_ID:textures/entity/zombie_$name.png").apply {
                fun addTrade(trades: MutableList<EntityVillager.ListItemForEmeralds>, stack: ItemStack, price: Int) {
                    // The minimum and maximum prices are equal, so each trade always costs exactly
                    // price emeralds.
                    trades.add(EntityVillager.ListItemForEmeralds(stack, EntityVillager.PriceInfo(price, price)))
                }

                fun addTradesForVillager(career: VillagerRegistry.VillagerCareer) {
                    val trades = mutableListOf<EntityVillager.ListItemForEmeralds>()

                    // Two dog tongues in one stack, sold for 2 emeralds.
                    addTrade(trades, ItemStack(WitcheryIngredientItems.DOG_TONGUE, 2), 2)
                    addTrade(trades, ItemStack(WitcheryIngredientItems.BAT_WOOL, 3), 1)
                    addTrade(trades, ItemStack(WitcheryIngredientItems.SPECTRAL_DUST), 4)
                    addTrade(trades, ItemStack(WitcheryItems.GARLIC_POD), 5)
                    addTrade(trades, ItemStack(WitcheryIngredientItems.ARTICHOKE), 6)
                    addTrade(trades, ItemStack(Blocks.RED_FLOWER, 5), 7)
                    addTrade(trades, ItemStack(Items.SLIME_BALL), 8)
                    addTrade(trades, ItemStack(Items.CLAY_BALL, 5), 3)

                    // All eight trades go to career level 1, so a new apothecary villager can
                    // offer them straight away.
                    career.addTrade(1, *trades.toTypedArray())
                }

                addTradesForVillager(VillagerRegistry.VillagerCareer(this, name))
            }
        }

        /**
         * Runs during preInit. The order matters: loot serializers and item registrars come first,
         * then the namespaced registries, dimensions, wood types, and then the systems built on
         * top of them.
         */
        private fun initialize() {
            LootConditionManager.registerCondition(WitcheryExtensionCondition.Serializer)
            LootConditionManager.registerCondition(NightmareCondition.Serializer)
            LootConditionManager.registerCondition(ConditionalChanceCondition.Serializer)

            EntityPropertyManager.registerProperty(NBTEntityProperty.Serializer())

            LootFunctionManager.registerFunction(LevelledRandomEnchantment.Serializer)
            ExplosionDecayFunction.init()

            CriteriaTriggers.register(WitcheryExtensionTrigger)

            WitcheryFluids.init()

            WitcheryLootTables.resolveClass()

            // Item registrars are initialized before the other registries. This lets blocks,
            // entities and recipes refer to the items.
            ITEM_REGISTRIES.forEach(WitcheryContentRegistrar<ResourceLocation, Item>::initialize)

            arrayOf(
                    WitcheryInfusions,
                    WitcheryTransformations,
                    WitcheryAlternateForms,
                    WitcherySymbolEffects,
                    WitcherySpiritEffects,
                    WitcheryImpEffects,
                    WitcheryPredictionSerializers,
                    WitcheryBlocks,
                    WitcheryPotionEffects,
                    WitcheryPotionTypes,
                    WitcherySounds,
                    WitcheryEntities,
                    WitcheryTileEntities,
                    WitcheryContainers,
                    WitcheryRecipeTypes,
                    WitcheryRecipeSerializers,
                    WitcheryBrewActions,
                    WitcheryBrewEffects.INSTANCE,
                    WitcheryDispersals,
                    WitcheryCurses
            ).forEach(WitcheryNamespacedInitializer<*>::register)

            WitcheryDimensions.getRegistrar().initialize()

            WitcheryWoodTypes.init()
            WitcheryMutationBlockReplacements.init()

            // These are the sacrifice serializers available to rite definitions. Together they
            // cover items, entities, optional items and power.
            RiteSacrifice.SacrificeSerializer.SERIALIZERS.add(ItemRiteSacrifice.SERIALIZER)
            RiteSacrifice.SacrificeSerializer.SERIALIZERS.add(EntityRiteSacrifice.SERIALIZER)
            RiteSacrifice.SacrificeSerializer.SERIALIZERS.add(ItemRiteSacrifice.OPTIONAL_SERIALIZER)
            RiteSacrifice.SacrificeSerializer.SERIALIZERS.add(PowerRiteSacrifice.SERIALIZER)

            // Reads the "apothecary" option under "registry/village_pieces", defaulting to true.
            // When the option is false, the profession is never registered.
            if (WitcheryConfig["registry/village_pieces"]["apothecary", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER]) {
                // A registrar just for this one entry. Its registry wrapper decides whether the
                // profession is stored now or deferred until init.
                val professionRegistry = WitcheryContentRegistrar(RegistryWrappers.VILLAGER_PROFESSIONS)

                professionRegistry[ResourceLocation(MOD_ID, "apothecary")] = apothecary

                professionRegistry.initialize()
            }

            // Integrations are registered after the core content, so their factories can refer to
            // mod items and blocks.
            registerIntegrations()

            // The item actions are set up after integrations are registered and before the
            // serializers and rite conflicts below.
            ItemRiteSacrifice.setupItemActions()

            WitcheryItemReturnSerializers.init()
            WitcheryRiteEffectSerializers.init()
            initializeRiteConflicts()
            WitcheryCreatureAbilitySerializers.init()

            CovenQuest.init()
            Chant.initialize()
            WitcheryVillagePieces.init()

            WitcheryDataExtensions.init()

            WitcheryPredictionSerializers.init()
        }

        private fun addPotionRecipe(original: PotionType, ingredient: Item, output: PotionType) {
            // For example, a slow falling potion plus redstone gives long slow falling. This call
            // covers drinkable bottles, and the next two cover splash and lingering ones.
            BrewingRecipeRegistry.addRecipe(PotionUtils.addPotionToItemStack(ItemStack(Items.POTIONITEM), original),
                    ItemStack(ingredient),
                    PotionUtils.addPotionToItemStack(ItemStack(Items.POTIONITEM), output))
            BrewingRecipeRegistry.addRecipe(PotionUtils.addPotionToItemStack(ItemStack(Items.SPLASH_POTION), original),
                    ItemStack(ingredient),
                    PotionUtils.addPotionToItemStack(ItemStack(Items.SPLASH_POTION), output))
            BrewingRecipeRegistry.addRecipe(PotionUtils.addPotionToItemStack(ItemStack(Items.LINGERING_POTION), original),
                    ItemStack(ingredient),
                    PotionUtils.addPotionToItemStack(ItemStack(Items.LINGERING_POTION), output))
        }

        private fun registerIntegrations() {
            // The flag stays false when the "tconstruct" mod is not loaded.
            isTinkersPresent = Loader.isModLoaded("tconstruct")

            // Constructors are passed as factories, not instances, so IntegrationManager decides
            // when, or whether, each one is created.
            IntegrationManager.registerAll(
                    ::BloodMagicIntegration,
                    ::HwylaIntegration,
                    ::JeiIntegration,
                    ::TopIntegration,
                    ::MorphIntegration,
                    ::TwilightForestIntegration,
                    ::BaublesIntegration,
                    ::WearableBackpacksIntegration,
                    ::ThaumcraftIntegration,
                    ::TreecapitatorIntegration,
                    ::BiomesOPlentyIntegration,
                    ::ForestryIntegration,
                    {
                        // The same integration class is registered twice, once per mod id. The two
                        // lambdas build one integration for "gravestone" and one for "openblocks".
                        GravestonesIntegration("gravestone")
                    },
                    {
                        GravestonesIntegration("openblocks")
                    }
            )
        }

        private fun registerDispenserBehaviors() {
            // These behaviour objects are each made once and shared by every item that uses them.
            val quartzGrenadeBehaviour = BehaviourQuartzGrenade()
            val brewBehaviour = BehaviourWitchProjectile()
            val complexBrewBehaviour = BehaviourBrew()

            // Every registered item that is an ItemKettleBrew gets the projectile behaviour,
            // whichever registrar added it.
            ForgeRegistries.ITEMS.forEach {
                if (it is ItemKettleBrew) {
                    registerDispenserBehavior(it, brewBehaviour)
                }
            }

            registerDispenserBehavior(WitcheryGeneralItems.SUN_GRENADE, quartzGrenadeBehaviour)
            registerDispenserBehavior(WitcheryGeneralItems.DUP_GRENADE, quartzGrenadeBehaviour)

            registerDispenserBehavior(WitcheryGeneralItems.SPLASH_BREW_BOTTLE, complexBrewBehaviour)
            registerDispenserBehavior(WitcheryGeneralItems.LINGERING_BREW_BOTTLE, complexBrewBehaviour)

            registerDispenserBehavior(WitcheryGeneralItems.ENDLESS_WATER_BREW, BehaviourEndlessWater())
            // This replaces the dispenser behaviour of vanilla glass bottles.
            registerDispenserBehavior(Items.GLASS_BOTTLE, BehaviourGlassBottle())

            // Each boat's behaviour is built with its own wood type, so a dispenser places a boat
            // of the matching wood.
            registerDispenserBehavior(WitcheryWoodTypes.ROWAN.boat, BehaviorWitchBoat(WitcheryWoodTypes.ROWAN))
            registerDispenserBehavior(WitcheryWoodTypes.ALDER.boat, BehaviorWitchBoat(WitcheryWoodTypes.ALDER))
            registerDispenserBehavior(WitcheryWoodTypes.HAWTHORN.boat, BehaviorWitchBoat(WitcheryWoodTypes.HAWTHORN))
        }

        private fun registerDispenserBehavior(item: Item?, behavior: IBehaviorDispenseItem) {
            // Null items are skipped without error, so an item that was never created does not
            // stop the remaining registrations.
            if (item != null) {
                BlockDispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(item, behavior)
            }
        }

        /**
         * This list is cleared and rebuilt on every call to reloadDataHandlers. Any listener added
         * between reloads is dropped at the next reload.
         */
        internal val reloadListeners = mutableListOf<ReloadListener<*>>()

        internal fun registerReloadListener(listener: ReloadListener<*>) {
            reloadListeners.add(listener)
        }

        /**
         * Adds the eleven data managers in a fixed order. They reload in this order, after the
         * recipe manager if it was added.
         */
        internal fun registerReloadListeners() {
            registerReloadListener(SymbolEffectManager)
            registerReloadListener(RiteManager)
            registerReloadListener(AlternateFormStatManager)
            registerReloadListener(BrewActionManager)
            registerReloadListener(CovenQuestManager)
            registerReloadListener(PredictionManager)
            registerReloadListener(FamiliarPowerManager)
            registerReloadListener(MutationManager)
            registerReloadListener(CreaturePowerManager)
            registerReloadListener(CritterSnareManager)
            registerReloadListener(SpiritEffectManager)
        }

        /**
         * Rebuilds the cached recipe and action lists shown in the three book GUIs.
         */
        fun reloadRecipes() {
            GuiDistillingBook.update()
            GuiBrewsAndInfusionsBook.update()
            GuiWitchesBrewsBook.updateRecipes()
            GuiWitchesBrewsBook.updateActions()
        }

        @JvmStatic
        @Deprecated("Use the non deprecated version of I18n or a translated text component")
        fun translate(id: String, vararg formatting: Any): String = I18n.translateToLocalFormatted(id, *formatting).replace("|", "\n")

        @JvmStatic
        fun reloadDataHandlers(obj: Any) {
            // A server resolves to worlds[0]. Any other object is cast to WorldServer, so it must
            // be one or the cast throws.
            val world = when (obj) {
                is MinecraftServer -> obj.worlds[0]
                is WorldServer -> obj
                else -> obj as WorldServer
            }

            // One resource manager, tied to this world, is shared by every listener in this
            // reload.
            val manager = ResourceManager(world)

            reloadListeners.clear()

            if (!isInCompatibilityMode) {
                // In compatibility mode, recipes were already loaded during init, so the world
                // recipe manager is not reloaded here.
                registerReloadListener(world.recipeManager)
            }

            registerReloadListeners()

            // Listeners run one at a time in list order, so a manager can rely on those added
            // before it having already reloaded.
            reloadListeners.forEach { it.reload(manager) }

            if (!isInCompatibilityMode) {
                // The reloaded recipes are sent to every connected client, which keeps their
                // recipe lists in step with the server.
                WitcheryNetworkChannel.sendToAll(PacketUpdateRecipes(world.recipeManager.recipes))
            }
        }
    }
}
