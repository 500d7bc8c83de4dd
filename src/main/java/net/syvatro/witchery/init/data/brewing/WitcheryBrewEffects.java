/*
 * Registers every brew effect serializer under the witchery namespace and offers static helpers
 * that fold a cauldron's brew action list into results. Each constant is created by calling add0
 * on the shared INSTANCE while the class initialises, so the registry is filled as a side effect
 * of first touching this class. The helpers walk actionList.actions in list order and let each
 * action feed one accumulator: a name builder, an effect level counter or a yield modifier.
 * updateRitual runs every action against fresh ritual, impact and effect modifiers and then hands
 * the result to the list's top action. The splash overloads step down from an item stack to its
 * NBT and then to an action list before the modifiers' dispersal handles the impact.
 */
package net.syvatro.witchery.init.data.brewing;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCauldron;
import net.syvatro.witchery.brewing.BrewNameBuilder;
import net.syvatro.witchery.brewing.BrewNamePart;
import net.syvatro.witchery.brewing.EffectLevelCounter;
import net.syvatro.witchery.brewing.ModifierYield;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.brewing.ModifiersImpact;
import net.syvatro.witchery.brewing.ModifiersRitual;
import net.syvatro.witchery.brewing.RitualStatus;
import net.syvatro.witchery.brewing.action.BrewAction;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.brewing.action.EffectBrewAction;
import net.syvatro.witchery.brewing.action.effect.AirHikeBrewEffect;
import net.syvatro.witchery.brewing.action.effect.AnimalAttractionBrewEffect;
import net.syvatro.witchery.brewing.action.effect.BatBurstBrewEffect;
import net.syvatro.witchery.brewing.action.effect.BlastBrewEffect;
import net.syvatro.witchery.brewing.action.effect.BodegaBrewEffect;
import net.syvatro.witchery.brewing.action.effect.BrewActionBiomeChange;
import net.syvatro.witchery.brewing.action.effect.BrewActionBlight;
import net.syvatro.witchery.brewing.action.effect.BrewActionFelling;
import net.syvatro.witchery.brewing.action.effect.BrewActionLilify;
import net.syvatro.witchery.brewing.action.effect.BrewActionPlanting;
import net.syvatro.witchery.brewing.action.effect.BrewActionRaiseLand;
import net.syvatro.witchery.brewing.action.effect.BrewActionRaising;
import net.syvatro.witchery.brewing.action.effect.BrewActionSprouting;
import net.syvatro.witchery.brewing.action.effect.BrewActionSummonLeonard;
import net.syvatro.witchery.brewing.action.effect.BrewActionTranspose;
import net.syvatro.witchery.brewing.action.effect.BrewEffectSerializer;
import net.syvatro.witchery.brewing.action.effect.ColdBrewEffect;
import net.syvatro.witchery.brewing.action.effect.ColorfulBrewEffect;
import net.syvatro.witchery.brewing.action.effect.CombustionBrewEffect;
import net.syvatro.witchery.brewing.action.effect.CureBuffsBrewEffect;
import net.syvatro.witchery.brewing.action.effect.CureDebuffsBrewEffect;
import net.syvatro.witchery.brewing.action.effect.CurseBrewEffect;
import net.syvatro.witchery.brewing.action.effect.DemonbaneBrewEffect;
import net.syvatro.witchery.brewing.action.effect.DissipateBrewEffect;
import net.syvatro.witchery.brewing.action.effect.DrainMangicBrewEffect;
import net.syvatro.witchery.brewing.action.effect.EndlessWaterBrewEffect;
import net.syvatro.witchery.brewing.action.effect.ErosionBrewEffect;
import net.syvatro.witchery.brewing.action.effect.ExtinguishBrewEffect;
import net.syvatro.witchery.brewing.action.effect.FertilizationBrewEffect;
import net.syvatro.witchery.brewing.action.effect.FlamesBrewEffect;
import net.syvatro.witchery.brewing.action.effect.FlowersBrewEffect;
import net.syvatro.witchery.brewing.action.effect.FrogsTongueBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowAcaciaBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowAlderBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowBirchBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowDarkOakBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowHawthornBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowJungleBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowOakBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowRowanBrewEffect;
import net.syvatro.witchery.brewing.action.effect.GrowSpruceBrewEffect;
import net.syvatro.witchery.brewing.action.effect.HarmWerewolvesBrewEffect;
import net.syvatro.witchery.brewing.action.effect.HarvestingBrewEffect;
import net.syvatro.witchery.brewing.action.effect.IceWorldBrewEffect;
import net.syvatro.witchery.brewing.action.effect.IcyShellBrewEffect;
import net.syvatro.witchery.brewing.action.effect.InfernoBrewEffect;
import net.syvatro.witchery.brewing.action.effect.InsectbaneBrewEffect;
import net.syvatro.witchery.brewing.action.effect.KnockbackBrewEffect;
import net.syvatro.witchery.brewing.action.effect.LavaHoldBrewEffect;
import net.syvatro.witchery.brewing.action.effect.LevellingBrewEffect;
import net.syvatro.witchery.brewing.action.effect.PoisonToadBrewEffect;
import net.syvatro.witchery.brewing.action.effect.PotionBrewEffect;
import net.syvatro.witchery.brewing.action.effect.PotionLongevityBrewEffect;
import net.syvatro.witchery.brewing.action.effect.PruningBrewEffect;
import net.syvatro.witchery.brewing.action.effect.PulverisationBrewEffect;
import net.syvatro.witchery.brewing.action.effect.RevealingBrewEffect;
import net.syvatro.witchery.brewing.action.effect.SimpleEffectSerializer;
import net.syvatro.witchery.brewing.action.effect.SnowTrailBrewEffect;
import net.syvatro.witchery.brewing.action.effect.SpreadDebuffsBrewEffect;
import net.syvatro.witchery.brewing.action.effect.StealBuffsBrewEffect;
import net.syvatro.witchery.brewing.action.effect.ThornsBrewEffect;
import net.syvatro.witchery.brewing.action.effect.TidalHoldBrewEffect;
import net.syvatro.witchery.brewing.action.effect.TillingBrewEffect;
import net.syvatro.witchery.brewing.action.effect.TransposeOreBrewEffect;
import net.syvatro.witchery.brewing.action.effect.UndeadbaneBrewEffect;
import net.syvatro.witchery.brewing.action.effect.VinesBrewEffect;
import net.syvatro.witchery.brewing.action.effect.WastingBrewEffect;
import net.syvatro.witchery.brewing.action.effect.WeakenVampiresBrewEffect;
import net.syvatro.witchery.brewing.action.effect.WebsBrewEffect;
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer;

/**
 * Namespaced initializer for brew effect serializers; each static field below both registers a
 * serializer and keeps a typed handle to it for other code to use.
 */
public class WitcheryBrewEffects extends WitcheryNamespacedInitializer<BrewEffectSerializer<?>> {
	/**
	 * Must stay above every add0 field: static initialisers run in textual order, so if INSTANCE
	 * were declared later it would still be null when those fields call add0, and class loading
	 * would fail with a NullPointerException.
	 */
	public static final WitcheryBrewEffects INSTANCE = new WitcheryBrewEffects();
	
	/**
	 * The registry key is the string passed to add0, not the field name; COLORFUL below, for
	 * example, is registered as tinting. These first three use their own serializer singletons
	 * instead of a SimpleEffectSerializer.
	 */
	public static final PotionBrewEffect.Serializer POTION = INSTANCE.add0("potion", PotionBrewEffect.Serializer.INSTANCE);
	
	public static final CurseBrewEffect.Serializer CURSE = INSTANCE.add0("curse", CurseBrewEffect.Serializer.INSTANCE);
	
	public static final ColorfulBrewEffect.Serializer COLORFUL = INSTANCE.add0("tinting", ColorfulBrewEffect.Serializer.INSTANCE);
	
	/**
	 * SimpleEffectSerializer takes a factory of two arguments, the serializer and an invertible
	 * value, as the explicit lambdas further down show; a constructor reference here must accept
	 * both.
	 */
	public static final SimpleEffectSerializer<SnowTrailBrewEffect> SNOW_TRAIL = INSTANCE.add0("snow_trail", new SimpleEffectSerializer<>(SnowTrailBrewEffect::new));
	public static final SimpleEffectSerializer<TidalHoldBrewEffect> TIDAL_HOLD = INSTANCE.add0("tidal_hold", new SimpleEffectSerializer<>(TidalHoldBrewEffect::new));
	public static final SimpleEffectSerializer<ExtinguishBrewEffect> EXTINGUISH = INSTANCE.add0("extinguish", new SimpleEffectSerializer<>(ExtinguishBrewEffect::new));
	public static final SimpleEffectSerializer<DissipateBrewEffect> DISSIPATE = INSTANCE.add0("dissipate", new SimpleEffectSerializer<>(DissipateBrewEffect::new));
	public static final SimpleEffectSerializer<FlowersBrewEffect> FLOWERS = INSTANCE.add0("flowers", new SimpleEffectSerializer<>(FlowersBrewEffect::new));
	public static final SimpleEffectSerializer<FertilizationBrewEffect> FERTILIZATION = INSTANCE.add0("fertilization", new SimpleEffectSerializer<>(FertilizationBrewEffect::new));
	public static final SimpleEffectSerializer<HarvestingBrewEffect> HARVESTING = INSTANCE.add0("harvesting", new SimpleEffectSerializer<>(HarvestingBrewEffect::new));
	public static final SimpleEffectSerializer<TillingBrewEffect> TILLING = INSTANCE.add0("tilling", new SimpleEffectSerializer<>(TillingBrewEffect::new));
	public static final SimpleEffectSerializer<BrewActionPlanting> planting = INSTANCE.add0("planting", new SimpleEffectSerializer<>(BrewActionPlanting::new));
	public static final SimpleEffectSerializer<PruningBrewEffect> pruning = INSTANCE.add0("pruning", new SimpleEffectSerializer<>(PruningBrewEffect::new));
	public static final SimpleEffectSerializer<BrewActionFelling> FELLING = INSTANCE.add0("felling", new SimpleEffectSerializer<>(BrewActionFelling::new));
	public static final SimpleEffectSerializer<PulverisationBrewEffect> PULVERISATION = INSTANCE.add0("pulverisation", new SimpleEffectSerializer<>(PulverisationBrewEffect::new));
	public static final SimpleEffectSerializer<BrewActionLilify> LILIFY = INSTANCE.add0("lilify", new SimpleEffectSerializer<>(BrewActionLilify::new));
	/**
	 * The lambda drops the invertible argument because this effect is built from the serializer
	 * alone; ENDLESS_WATER and SUMMON_LEONARD are wired the same way.
	 */
	public static final SimpleEffectSerializer<CombustionBrewEffect> COMBUSTION = INSTANCE.add0("combustion", new SimpleEffectSerializer<>((serializer, invertible) -> new CombustionBrewEffect(serializer)));
	public static final SimpleEffectSerializer<LavaHoldBrewEffect> LAVA_HOLD = INSTANCE.add0("lava_hold", new SimpleEffectSerializer<>(LavaHoldBrewEffect::new));
	public static final SimpleEffectSerializer<BatBurstBrewEffect> BAT_BURST = INSTANCE.add0("bat_burst", new SimpleEffectSerializer<>(BatBurstBrewEffect::new));
	public static final SimpleEffectSerializer<BodegaBrewEffect> BODEGA = INSTANCE.add0("bodega", new SimpleEffectSerializer<>(BodegaBrewEffect::new));
	public static final SimpleEffectSerializer<AirHikeBrewEffect> AIR_HIKE = INSTANCE.add0("air_hike", new SimpleEffectSerializer<>(AirHikeBrewEffect::new));
	public static final SimpleEffectSerializer<FrogsTongueBrewEffect> FROGS_TONGUE = INSTANCE.add0("frogs_tongue", new SimpleEffectSerializer<>(FrogsTongueBrewEffect::new));
	public static final SimpleEffectSerializer<ErosionBrewEffect> EROSION = INSTANCE.add0("erosion", new SimpleEffectSerializer<>(ErosionBrewEffect::new));
	public static final SimpleEffectSerializer<LevellingBrewEffect> LEVELLING = INSTANCE.add0("levelling", new SimpleEffectSerializer<>(LevellingBrewEffect::new));
	public static final SimpleEffectSerializer<WebsBrewEffect> WEBS = INSTANCE.add0("webs", new SimpleEffectSerializer<>(WebsBrewEffect::new));
	public static final SimpleEffectSerializer<VinesBrewEffect> VINES = INSTANCE.add0("vines", new SimpleEffectSerializer<>(VinesBrewEffect::new));
	public static final SimpleEffectSerializer<ThornsBrewEffect> THORNS = INSTANCE.add0("thorns", new SimpleEffectSerializer<>(ThornsBrewEffect::new));
	public static final SimpleEffectSerializer<BrewActionSprouting> SPROUTING = INSTANCE.add0("sprouting", new SimpleEffectSerializer<>(BrewActionSprouting::new));
	public static final SimpleEffectSerializer<ColdBrewEffect> COLD = INSTANCE.add0("cold", new SimpleEffectSerializer<>(ColdBrewEffect::new));
	public static final SimpleEffectSerializer<KnockbackBrewEffect> KNOCKBACK = INSTANCE.add0("knockback", new SimpleEffectSerializer<>(KnockbackBrewEffect::new));
	public static final SimpleEffectSerializer<UndeadbaneBrewEffect> UNDEADBANE = INSTANCE.add0("undeadbane", new SimpleEffectSerializer<>(UndeadbaneBrewEffect::new));
	public static final SimpleEffectSerializer<InsectbaneBrewEffect> INSECTBANE = INSTANCE.add0("insectbane", new SimpleEffectSerializer<>(InsectbaneBrewEffect::new));
	public static final SimpleEffectSerializer<GrowOakBrewEffect> GROW_OAK_TREE = INSTANCE.add0("grow_oak", new SimpleEffectSerializer<>(GrowOakBrewEffect::new));
	public static final SimpleEffectSerializer<GrowSpruceBrewEffect> GROW_SPRUCE_TREE = INSTANCE.add0("grow_spruce", new SimpleEffectSerializer<>(GrowSpruceBrewEffect::new));
	public static final SimpleEffectSerializer<GrowBirchBrewEffect> GROW_BIRCH_TREE = INSTANCE.add0("grow_birch", new SimpleEffectSerializer<>(GrowBirchBrewEffect::new));
	public static final SimpleEffectSerializer<GrowJungleBrewEffect> GROW_JUNGLE_TREE = INSTANCE.add0("grow_jungle", new SimpleEffectSerializer<>(GrowJungleBrewEffect::new));
	public static final SimpleEffectSerializer<GrowAcaciaBrewEffect> GROW_ACACIA_TREE = INSTANCE.add0("grow_acacia", new SimpleEffectSerializer<>(GrowAcaciaBrewEffect::new));
	public static final SimpleEffectSerializer<GrowDarkOakBrewEffect> GROW_DARK_OAK_TREE = INSTANCE.add0("grow_dark_oak", new SimpleEffectSerializer<>(GrowDarkOakBrewEffect::new));
	public static final SimpleEffectSerializer<GrowRowanBrewEffect> GROW_ROWAN_TREE = INSTANCE.add0("grow_rowan", new SimpleEffectSerializer<>(GrowRowanBrewEffect::new));
	public static final SimpleEffectSerializer<GrowAlderBrewEffect> GROW_ALDER_TREE = INSTANCE.add0("grow_alder", new SimpleEffectSerializer<>(GrowAlderBrewEffect::new));
	public static final SimpleEffectSerializer<GrowHawthornBrewEffect> GROW_HAWTHORN_TREE = INSTANCE.add0("grow_hawthorn", new SimpleEffectSerializer<>(GrowHawthornBrewEffect::new));
	public static final SimpleEffectSerializer<CureBuffsBrewEffect> CURE_BUFFS = INSTANCE.add0("cure_buffs", new SimpleEffectSerializer<>(CureBuffsBrewEffect::new));
	public static final SimpleEffectSerializer<CureDebuffsBrewEffect> CURE_DEBUFFS = INSTANCE.add0("cure_debuffs", new SimpleEffectSerializer<>(CureDebuffsBrewEffect::new));
	public static final SimpleEffectSerializer<EndlessWaterBrewEffect> ENDLESS_WATER = INSTANCE.add0("endless_water", new SimpleEffectSerializer<>((serializer, invertible) -> new EndlessWaterBrewEffect(serializer)));
	public static final SimpleEffectSerializer<FlamesBrewEffect> FLAMES = INSTANCE.add0("flames", new SimpleEffectSerializer<>(FlamesBrewEffect::new));
	public static final SimpleEffectSerializer<WastingBrewEffect> WASTING = INSTANCE.add0("wasting", new SimpleEffectSerializer<>(WastingBrewEffect::new));
	public static final SimpleEffectSerializer<RevealingBrewEffect> REVEALING = INSTANCE.add0("revealing", new SimpleEffectSerializer<>(RevealingBrewEffect::new));
	public static final SimpleEffectSerializer<BrewActionBlight> BLIGHT = INSTANCE.add0("blight", new SimpleEffectSerializer<>(BrewActionBlight::new));
	public static final SimpleEffectSerializer<BrewActionTranspose> TRANSPOSE = INSTANCE.add0("transpose", new SimpleEffectSerializer<>(BrewActionTranspose::new));
	public static final SimpleEffectSerializer<TransposeOreBrewEffect> TRANSPOSE_ORE = INSTANCE.add0("transpose_ore", new SimpleEffectSerializer<>(TransposeOreBrewEffect::new));
	public static final SimpleEffectSerializer<BrewActionRaising> RAISING = INSTANCE.add0("raising", new SimpleEffectSerializer<>(BrewActionRaising::new));
	public static final SimpleEffectSerializer<BrewActionRaiseLand> RAISE_LAND = INSTANCE.add0("raise_land", new SimpleEffectSerializer<>(BrewActionRaiseLand::new));
	public static final SimpleEffectSerializer<HarmWerewolvesBrewEffect> HARM_WEREWOLVES = INSTANCE.add0("harm_werewolves", new SimpleEffectSerializer<>(HarmWerewolvesBrewEffect::new));
	public static final SimpleEffectSerializer<WeakenVampiresBrewEffect> WEAKEN_VAMPIRES = INSTANCE.add0("weaken_vampires", new SimpleEffectSerializer<>(WeakenVampiresBrewEffect::new));
	public static final SimpleEffectSerializer<AnimalAttractionBrewEffect> ANIMAL_ATTRACTION = INSTANCE.add0("animal_attraction", new SimpleEffectSerializer<>(AnimalAttractionBrewEffect::new));
	public static final SimpleEffectSerializer<InfernoBrewEffect> INFERNO = INSTANCE.add0("inferno", new SimpleEffectSerializer<>(InfernoBrewEffect::new));
	public static final SimpleEffectSerializer<BlastBrewEffect> BLAST = INSTANCE.add0("blast", new SimpleEffectSerializer<>(BlastBrewEffect::new));
	public static final SimpleEffectSerializer<PoisonToadBrewEffect> poison_toad = INSTANCE.add0("poison_toad", new SimpleEffectSerializer<>(PoisonToadBrewEffect::new));
	public static final SimpleEffectSerializer<IceWorldBrewEffect> ICE_WORLD = INSTANCE.add0("ice_world", new SimpleEffectSerializer<>(IceWorldBrewEffect::new));
	public static final SimpleEffectSerializer<IcyShellBrewEffect> icy_shell = INSTANCE.add0("icy_shell", new SimpleEffectSerializer<>(IcyShellBrewEffect::new));
	public static final SimpleEffectSerializer<DemonbaneBrewEffect> DEMONBANE = INSTANCE.add0("demonbane", new SimpleEffectSerializer<>(DemonbaneBrewEffect::new));
	public static final SimpleEffectSerializer<PotionLongevityBrewEffect> POTION_LONGEVITY = INSTANCE.add0("potion_longevity", new SimpleEffectSerializer<>(PotionLongevityBrewEffect::new));
	public static final SimpleEffectSerializer<StealBuffsBrewEffect> STEAL_BUFFS = INSTANCE.add0("steal_buffs", new SimpleEffectSerializer<>(StealBuffsBrewEffect::new));
	public static final SimpleEffectSerializer<DrainMangicBrewEffect> DRAIN_MAGIC = INSTANCE.add0("drain_magic", new SimpleEffectSerializer<>(DrainMangicBrewEffect::new));
	/**
	 * The key follows the field name shifting_seasons, while the effect class is
	 * BrewActionBiomeChange.
	 */
	public static final SimpleEffectSerializer<BrewActionBiomeChange> SHIFTING_SEASONS = INSTANCE.add0("shifting_seasons", new SimpleEffectSerializer<>(BrewActionBiomeChange::new));
	public static final SimpleEffectSerializer<SpreadDebuffsBrewEffect> SPREAD_DEBUFFS = INSTANCE.add0("spread_debuffs", new SimpleEffectSerializer<>(SpreadDebuffsBrewEffect::new));
	public static final SimpleEffectSerializer<BrewActionSummonLeonard> SUMMON_LEONARD = INSTANCE.add0("summon_leonard", new SimpleEffectSerializer<>((serializer, invertible) -> new BrewActionSummonLeonard(serializer)));
	
	/**
	 * Private so INSTANCE stays the single initializer; the base class gets the shared serializer
	 * registry, the witchery namespace and a null third argument.
	 */
	private WitcheryBrewEffects() {
		super(BrewEffectSerializer.REGISTRY, "witchery", null);
	}
	
	/**
	 * Builds the display name by letting each action, in list order, apply its name part to one
	 * shared builder. Actions whose getNamePart returns null add nothing, so an empty list or a
	 * list with no named actions yields whatever the builder prints with no parts applied.
	 */
	public static String getBrewName(BrewActionList actionList) {
		BrewNameBuilder nameBuilder = new BrewNameBuilder(true);
		for (BrewAction action : actionList.actions) {
			BrewNamePart name = action.getNamePart();
			if (name != null) {
				name.applyTo(nameBuilder);
			}
		}
		return nameBuilder.toString();
	}
	
	/**
	 * Replays every action into a fresh counter and returns only its used capacity. The boolean
	 * from augmentEffectLevels is ignored here, so an action that reports failure is still counted
	 * through whatever it did to the counter.
	 */
	public static int getUsedCapacity(BrewActionList actionList) {
		EffectLevelCounter effectCounter = new EffectLevelCounter();
		for (BrewAction action : actionList.actions) {
			action.augmentEffectLevels(effectCounter);
		}
		return effectCounter.usedCapacity();
	}
	
	/**
	 * Returns true when brewAction must be rejected by the cauldron. A triggered ritual blocks
	 * everything, even a null action, which is why that test comes first; after that a null action
	 * is never rejected.
	 */
	public static boolean canNotAdd(TileEntityCauldron cauldron, BrewAction brewAction, boolean isCauldronFull) {
		if (cauldron.isRitualTriggered()) {
			return true;
		}
		if (brewAction == null) {
			return false;
		}
		
		BrewActionList actionList = cauldron.getActions();
		EffectLevelCounter effectCounter = cauldron.getEffectCounter();
		
		// set when the action is already in the list after the last effect action
		boolean actionFound = false;
		for (BrewAction action : actionList.actions) {
			if (action == brewAction) {
				actionFound = true;
			} else if (action instanceof EffectBrewAction) {
				actionFound = false;
			}
		}
		
		// Since && binds tighter than ||, this reads as: the action refuses itself, or it already
		// sits after the last effect and does not allow repeats, or the effect levels refuse it.
		// Short-circuit evaluation means augmentEffectLevels runs on the cauldron's own counter
		// only when both earlier tests passed.
		return !brewAction.canAdd(actionList, cauldron.isSplash(), isCauldronFull, effectCounter.hasEffects()) || actionFound && !brewAction.getAllowMultiple() || !brewAction.augmentEffectLevels(effectCounter);
	}
	
	/**
	 * Same fold as getUsedCapacity but hands back the whole counter, ignoring each action's
	 * boolean result.
	 */
	public static EffectLevelCounter getBrewLevel(BrewActionList actionList) {
		EffectLevelCounter effectCounter = new EffectLevelCounter();
		for (BrewAction action : actionList.actions) {
			action.augmentEffectLevels(effectCounter);
		}
		return effectCounter;
	}
	
	/**
	 * Yield starts at zero and each action adjusts the same counter in list order through
	 * prepareYield.
	 */
	public static ModifierYield getYieldModifier(BrewActionList actionList) {
		ModifierYield counter = new ModifierYield(0);
		for (BrewAction action : actionList.actions) {
			action.prepareYield(counter);
		}
		return counter;
	}
	
	/**
	 * Advances a ritual for one cauldron by building three modifier objects, letting each action
	 * shape them, and asking the top action for the resulting status. covenSize, ritualPulses and
	 * lennyPresent go only into the ritual modifiers; covenSize is read back from there for the
	 * impact modifiers.
	 */
	public static RitualStatus updateRitual(MinecraftServer server, TileEntityCauldron cauldron, int covenSize, int ritualPulses, boolean lennyPresent) {
		BrewActionList actionList = cauldron.getActions();
		
		// The ritual modifiers take the value from func_174877_v() and the dimension id from
		// getDimension on the cauldron's func_145831_w() result.
		ModifiersRitual ritualModifiers = new ModifiersRitual(cauldron.func_174877_v(), cauldron.func_145831_w().field_73011_w.getDimension(), covenSize, ritualPulses, lennyPresent);
		
		// The impact is centred on the ritual's target rather than on the cauldron; the true flag
		// and null last argument are passed as they stand.
		ModifiersImpact impactModifiers = new ModifiersImpact(new Vec3d(ritualModifiers.getTarget()), true, ritualModifiers.covenSize, null);
		
		// Effect modifiers start at 1.0 and 1.0 with the flag false, positioned at the cauldron,
		// and hold the impact modifiers built above so changes made through either object are seen
		// together.
		ModifiersEffect effectModifiers = new ModifiersEffect(1.0, 1.0, false, new Vec3d(cauldron.func_174877_v()), impactModifiers);
		
		// Indexes actions and items in step, so items must hold an entry for every action at the
		// same index; a shorter items list throws IndexOutOfBoundsException partway through the
		// loop.
		for (int i = 0; i < actionList.actions.size(); i++) {
			BrewAction action = actionList.actions.get(i);
			action.prepareRitual(ritualModifiers, actionList.items.get(i));
			action.prepareSplashPotion(cauldron.func_145831_w(), actionList, impactModifiers);
			// Effect modifiers are augmented only when the action's effect level contribution is
			// accepted; a refused action still ran prepareRitual and prepareSplashPotion above.
			if (action.augmentEffectLevels(effectModifiers.effectLevel)) {
				action.augmentEffectModifiers(effectModifiers);
			}
		}
		
		// The top action alone decides the ritual status, working from the fully prepared
		// modifiers and the whole list.
		return actionList.getTopAction().updateRitual(server, actionList, cauldron.func_145831_w(), cauldron.func_174877_v(), ritualModifiers, impactModifiers, effectModifiers);
	}
	
	/**
	 * Reads the stack's NBT compound and defers to the NBT overload, which also handles a stack
	 * without one.
	 */
	public static boolean impactSplashPotion(World world, ItemStack stack, RayTraceResult mop, ModifiersImpact modifiers) {
		return impactSplashPotion(world, stack.func_77978_p(), mop, modifiers);
	}
	
	public static boolean impactSplashPotion(World world, NBTTagCompound nbtBrew, RayTraceResult mop, ModifiersImpact modifiers) {
		// A missing compound becomes a null list for BrewActionList; otherwise the Items list is
		// read with element type 10, the NBT compound tag id.
		return impactSplashPotion(world, new BrewActionList(nbtBrew == null ? null : nbtBrew.func_150295_c("Items", 10)), mop, modifiers);
	}
	
	/**
	 * How the brew spreads is left entirely to the dispersal held by the modifiers. The method
	 * returns true whatever the dispersal did, so callers cannot learn from it whether anything
	 * was affected.
	 */
	public static boolean impactSplashPotion(World world, BrewActionList actionList, RayTraceResult mop, ModifiersImpact modifiers) {
		modifiers.getDispersal().onImpactSplashPotion(world, actionList, mop, modifiers);
		return true;
	}
	
	/**
	 * Static entry point that passes every argument straight to the action list's own
	 * applyRitualToBlock.
	 */
	public static void applyRitualToBlock(World world, BlockPos pos, EnumFacing side, int radius, BrewActionList actionList, ModifiersRitual ritualModifiers, ModifiersEffect effectModifiers) {
		actionList.applyRitualToBlock(world, pos, side, radius, ritualModifiers, effectModifiers);
	}
}
