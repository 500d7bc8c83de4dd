/*
 * Holds the extra per-player state of the mod for one EntityPlayer, and moves it to and from NBT
 * and out to clients. write and read are mirror images over the same keys, so a key added to one
 * must be added to the other. Setters for visible state (blood, form, skin) send network packets
 * from the server side only, while markChanged sends the full sync, runs the extension advancement
 * trigger and then snapshots the data as oldData. Several fields are two-step caches: one method
 * stores a value and a later call applies or restores it. Mirror World cooldowns are stored as the
 * world tick of the last escape and compared against the current total world time.
 */
package net.syvatro.witchery.extensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.common.CovenWitchData;
import net.syvatro.witchery.common.InfusionPower;
import net.syvatro.witchery.advancement.WitcheryExtensionTrigger;
import net.syvatro.witchery.common.ShapeShift;
import net.syvatro.witchery.entity.familiar.FamiliarInstance;
import net.syvatro.witchery.entity.familiar.FamiliarType;
import net.syvatro.witchery.infusion.Infusion;
import net.syvatro.witchery.infusion.creature.CreaturePowerData;
import net.syvatro.witchery.infusion.effect.ImpPlayerEffect;
import net.syvatro.witchery.init.WitcheryPotionEffects;
import net.syvatro.witchery.init.WitcheryTransformations;
import net.syvatro.witchery.init.data.WitcheryAlternateForms;
import net.syvatro.witchery.init.items.WitcheryBookItems;
import net.syvatro.witchery.network.PacketExtendedPlayerSync;
import net.syvatro.witchery.network.PacketPartialExtendedPlayerSync;
import net.syvatro.witchery.network.PacketPlayerStyle;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.potion.WitcheryPotion;
import net.syvatro.witchery.prediction.Prediction;
import net.syvatro.witchery.prediction.PredictionData;
import net.syvatro.witchery.resources.CovenQuestManager;
import net.syvatro.witchery.resources.PredictionManager;
import net.syvatro.witchery.transformation.AlternateForm;
import net.syvatro.witchery.transformation.Transformation;
import net.syvatro.witchery.transformation.TransformationType;
import net.syvatro.witchery.world.dimension.spirit.SpiritWorldData;
import net.syvatro.witchery.world.dimension.torment.TormentWorldData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerExtendedData extends WitcheryExtendedData<EntityPlayer> {
	/**
	 * Upper bound for humanBlood; read and setHumanBlood clamp into 0..500, and takeHumanBlood
	 * treats half of it (250) as the damage threshold.
	 */
	public static final int MAX_HUMAN_BLOOD = 500;

	/**
	 * Entries are created on demand by getTransformation, but write saves only those with a level
	 * above 0, so level-0 entries do not survive a save and reload.
	 */
	public final Map<TransformationType<?>, Transformation> transformations = new HashMap<TransformationType<?>, Transformation>();
	/**
	 * Holds at most one effect per potion, so a later effect for the same potion replaces the
	 * earlier one; filled by cacheIncurablePotionEffect and emptied by
	 * restoreIncurablePotionEffects.
	 */
	private final Hashtable<Potion, PotionEffect> incurablePotionEffectCache = new Hashtable<Potion, PotionEffect>();

	/**
	 * -1 means no worship level is pending; addWorship stores a level and updateWorship applies it
	 * once and resets it.
	 */
	public int cachedWorship;

	/**
	 * Set by scheduleSync and consumed by processSync, so repeated requests between two
	 * processSync calls send the styles only once.
	 */
	private boolean getPlayerData;
	/**
	 * Set together with cachedSky by checkSleep(true), so that checkSleep(false) restores the sky
	 * light only when it was actually changed.
	 */
	private boolean resetSleep;
	private int cachedSky;

	/**
	 * Both skills are capped at 100 by their increase methods.
	 */
	private int bottlingSkill;
	private int throwingSkill;

	private AlternateForm currentForm;

	@Nullable
	public FamiliarInstance familiar;
	@NotNull
	public InfusionPower infusionPower;
	@Nullable
	public CreaturePowerData creaturePower;

	public final Set<CovenWitchData> coven;
	public final List<PredictionData> predictions;
	public final Set<PotionEffect> permanentEffects;

	private boolean visitedNether;
	private boolean isFortuneTeller;

	private int humanBlood;

	private String lastPlayerSkin;
	/**
	 * Client-side cache of the skin texture, cleared whenever the skin name changes so it is
	 * resolved again.
	 */
	private ResourceLocation locationSkin;

	// Mirror World
	private NBTTagList cachedInventory;
	/**
	 * Restoring needs both this flag and a snapshot in cachedInventory; cachePlayerInventory sets
	 * the flag and backupPlayerInventory takes the snapshot.
	 */
	private boolean inventoryCanBeRestored;
	private BlockPos mirrorWorldEntryPoint;

	/**
	 * The values are ticks; getCooldownSecs divides by 20, so these come to 300 seconds and 3600
	 * seconds.
	 */
	private static final long COOLDOWN_ESCAPE_1_TICKS = 6000;
	private static final long COOLDOWN_ESCAPE_2_TICKS = 72000;
	/**
	 * Tick of the last escape through each slot; hasMirrorEscapeCooldown compares the world time
	 * against it plus the slot's cooldown.
	 */
	private long mirrorWorldEscapeCooldown1;
	private long mirrorWorldEscapeCooldown2;

	// Spirit World
	private SpiritWorldData spiritData;

	// Torment World
	private TormentWorldData tormentData;
	public int grotesqueTicks;

	/**
	 * Imp effects granted by contracts, with the ticks they were granted for.
	 */
	public final Map<ImpPlayerEffect, Integer> playerEffects = new HashMap<>();

	/**
	 * This data as it was saved at the last markChanged; the witchery:extension trigger compares
	 * against it to find what newly became true.
	 */
	public NBTTagCompound oldData = new NBTTagCompound();

	public PlayerExtendedData() {
		cachedWorship = -1;

		coven = new LinkedHashSet<>();
		predictions = new ArrayList<>();
		permanentEffects = new HashSet<>();

		// DEFUSED with zero power stands for "no infusion", so infusionPower is never null; write
		// leaves out the Infusion tag in this case.
		infusionPower = new InfusionPower(Infusion.DEFUSED, 0, 0);

		// Long.MIN_VALUE plus either cooldown stays far below any world time, so a new instance
		// reports no active cooldown.
		mirrorWorldEscapeCooldown1 = Long.MIN_VALUE;
		mirrorWorldEscapeCooldown2 = Long.MIN_VALUE;
	}

	@Override
	public void write(NBTTagCompound tag) {
		tag.setInteger("BottlingSkill", bottlingSkill);
		tag.setInteger("ThrowingSkill", throwingSkill);

		ResourceLocation form;

		// The Form key is written only for a registered form; read then leaves currentForm
		// unchanged when the key is absent.
		if (currentForm != null && (form = AlternateForm.REGISTRY.getKey(currentForm)) != null) {
			tag.setString("Form", form.toString());
		}

		if (familiar != null) {
			NBTTagCompound familiarTag = new NBTTagCompound();
			// The familiar is stored by its entity registry name; read turns it back into a class
			// through EntityList.getClass.
			familiarTag.setString("Type", EntityList.getKey(familiar.getEntityType()).toString());
			familiarTag.setTag("Data", familiar.getData());
			familiarTag.setByte("Color", (byte) familiar.getColor().getMetadata());
			familiarTag.setBoolean("Summoned", familiar.isSummoned());
			tag.setTag("Familiar", familiarTag);
		}

		if (infusionPower.getInfusionType() != Infusion.DEFUSED) {
			NBTTagCompound infusionTag = new NBTTagCompound();
			infusionTag.setString("ID", Infusion.REGISTRY.getKey(infusionPower.getInfusionType()).toString());
			infusionTag.setInteger("CurrentPower", infusionPower.getCurrentPower());
			infusionTag.setInteger("MaxPower", infusionPower.getMaxPower());

			tag.setTag("Infusion", infusionTag);
		}

		if (creaturePower != null) {
			NBTTagCompound creaturePowerTag = new NBTTagCompound();
			creaturePowerTag.setString("ID", EntityList.getKey(creaturePower.getEntityType()).toString());
			creaturePowerTag.setInteger("Charges", creaturePower.getCharges());

			tag.setTag("CreatureAbility", creaturePowerTag);
		}

		tag.setBoolean("VisitedNether", hasVisitedNether());
		tag.setBoolean("FortuneTeller", isFortuneTeller());

		NBTTagList covenWitches = new NBTTagList();
		NBTTagList predictionData = new NBTTagList();
		NBTTagList permanentEffectData = new NBTTagList();

		// A witch's quest is saved only when the quest manager's registry knows it; read gives
		// such witches a null quest.
		for (CovenWitchData covenWitchData : coven) {
			NBTTagCompound witchData = new NBTTagCompound();

			witchData.setString("Name", covenWitchData.getName());
			witchData.setInteger("Variant", covenWitchData.getVariant());
			witchData.setUniqueId("ID", covenWitchData.getId());

			ResourceLocation quest = CovenQuestManager.INSTANCE.getRegistry().getKey(covenWitchData.getQuest());

			if (quest != null)
				witchData.setString("Quest", quest.toString());

			covenWitches.appendTag(witchData);
		}

		// Predictions whose Prediction has no registry id are skipped, so they are lost on the
		// next reload.
		for (PredictionData value : predictions) {
			NBTTagCompound predictionTag = new NBTTagCompound();
			ResourceLocation id = PredictionManager.INSTANCE.getRegistry().getKey(value.getPrediction());
			if (id != null) {
				predictionTag.setString("ID", id.toString());
				predictionTag.setInteger("Time", value.getTicks());
				predictionData.appendTag(predictionTag);
			}
		}

		for (PotionEffect effect : permanentEffects) {
			permanentEffectData.appendTag(effect.writeCustomPotionEffectToNBT(new NBTTagCompound()));
		}

		tag.setTag("Coven", covenWitches);
		tag.setTag("Predictions", predictionData);
		tag.setTag("PermanentEffects", permanentEffectData);

		NBTTagCompound transformationsTag = new NBTTagCompound();

		// Each transformation is keyed by its type's registry name and written only when its level
		// is above 0.
		for (Map.Entry<TransformationType<?>, Transformation> entry : transformations.entrySet()) {
			if (entry.getValue().getLevel() > 0) {
				NBTTagCompound transformationTag = new NBTTagCompound();

				entry.getValue().serialize(transformationTag);

				transformationsTag.setTag(TransformationType.REGISTRY.getKey(entry.getKey()).toString(), transformationTag);
			}
		}

		tag.setTag("Transformations", transformationsTag);
		tag.setInteger("HumanBlood", this.humanBlood);

		// CanRestoreInventory is written only together with the inventory snapshot, which is
		// stored as a copy.
		if (cachedInventory != null) {
			tag.setTag("CachedInventory", this.cachedInventory.copy());
			tag.setBoolean("CanRestoreInventory", this.inventoryCanBeRestored);
		}
		if (this.mirrorWorldEntryPoint != null) {
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.setInteger("posX", this.mirrorWorldEntryPoint.getX());
			nbt.setInteger("posY", this.mirrorWorldEntryPoint.getY());
			nbt.setInteger("posZ", this.mirrorWorldEntryPoint.getZ());
			tag.setTag("MirrorWorldEntryPoint", nbt);
		}

		if (this.lastPlayerSkin != null) {
			tag.setString("LastPlayerSkin", this.lastPlayerSkin);
		}
		// Both cooldowns are always written, so the Long.MIN_VALUE start value survives a round
		// trip.
		tag.setLong("MirrorEscape1", this.mirrorWorldEscapeCooldown1);
		tag.setLong("MirrorEscape2", this.mirrorWorldEscapeCooldown2);

		// Imp effects are keyed by their registry name and store the granted ticks as the value.
		NBTTagCompound effectsTag = new NBTTagCompound();
		for (Map.Entry<ImpPlayerEffect, Integer> entry : playerEffects.entrySet()) {
			effectsTag.setInteger(ImpPlayerEffect.REGISTRY.getKey(entry.getKey()).toString(), entry.getValue());
		}
		tag.setTag("ImpEffects", effectsTag);

		// The getters create missing spirit and torment data first, so both always write their own
		// keys into the same top-level tag.
		this.getSpiritData().write(tag);
		this.getTormentData().write(tag);
	}

	@Override
	public void read(NBTTagCompound tag) {
		// Missing numeric or boolean keys read as 0 or false through the NBT getters.
		bottlingSkill = tag.getInteger("BottlingSkill");
		throwingSkill = tag.getInteger("ThrowingSkill");

		// Form, Familiar, Infusion, CreatureAbility, CachedInventory, MirrorWorldEntryPoint and
		// LastPlayerSkin are assigned only when their key exists; an absent key keeps the value
		// already in the field.
		if (tag.hasKey("Form"))
			currentForm = AlternateForm.REGISTRY.get(new ResourceLocation(tag.getString("Form")));

		if (tag.hasKey("Familiar")) {
			NBTTagCompound familiarTag = tag.getCompoundTag("Familiar");

			Class<? extends Entity> type = EntityList.getClass(new ResourceLocation(familiarTag.getString("Type")));

			familiar = new FamiliarInstance(FamiliarType.REGISTRY.get(type), type, familiarTag.getCompoundTag("Data"), EnumDyeColor.byMetadata(familiarTag.getByte("Color")), familiarTag.getBoolean("Summoned"));
		}

		if (tag.hasKey("Infusion")) {
			NBTTagCompound infusionTag = tag.getCompoundTag("Infusion");

			infusionPower = new InfusionPower(Infusion.REGISTRY.get(new ResourceLocation(infusionTag.getString("ID"))),
					infusionTag.getInteger("CurrentPower"), infusionTag.getInteger("MaxPower"));
		}

		if (tag.hasKey("CreatureAbility")) {
			NBTTagCompound creaturePowerTag = tag.getCompoundTag("CreatureAbility");

			creaturePower = new CreaturePowerData(EntityList.getClass(new ResourceLocation(creaturePowerTag.getString("ID"))), creaturePowerTag.getInteger("Charges"));
		}

		setVisitedNether(tag.getBoolean("VisitedNether"));
		setFortuneTeller(tag.getBoolean("FortuneTeller"));

		// 10 is the NBT type id for compound tags, so list entries of any other type are not
		// returned.
		NBTTagList covenWitches = tag.getTagList("Coven", 10);
		NBTTagList predictionsData = tag.getTagList("Predictions", 10);
		NBTTagList permanentEffectData = tag.getTagList("PermanentEffects", 10);

		// The collections are emptied before they are refilled, so reading into an existing
		// instance does not duplicate entries.
		coven.clear();
		predictions.clear();
		permanentEffects.clear();

		for (int i = 0; i < covenWitches.tagCount(); i++) {
			NBTTagCompound witchData = covenWitches.getCompoundTagAt(i);
			coven.add(new CovenWitchData(witchData.getString("Name"), witchData.getInteger("Variant"), witchData.getUniqueId("ID"), witchData.hasKey("Quest") ? CovenQuestManager.INSTANCE.getRegistry().get(new ResourceLocation(witchData.getString("Quest"))) : null));
		}

		for (int i = 0; i < predictionsData.tagCount(); i++) {
			NBTTagCompound predictionTag = predictionsData.getCompoundTagAt(i);
			Prediction prediction = PredictionManager.INSTANCE.getRegistry().get(new ResourceLocation(predictionTag.getString("ID")));
			if (prediction != null) {
				PredictionData predictionData = new PredictionData(prediction);
				predictionData.setTicks(predictionTag.getInteger("Time"));
				predictions.add(predictionData);
			}

		}

		for (int i = 0; i < permanentEffectData.tagCount(); i++) {
			permanentEffects.add(PotionEffect.readCustomPotionEffectFromNBT(permanentEffectData.getCompoundTagAt(i)));
		}

		NBTTagCompound transformationsTag = tag.getCompoundTag("Transformations");

		// The transformations map is not cleared here: saved types replace their entries, and
		// entries for other types stay as they were.
		for (String key : transformationsTag.getKeySet()) {
			TransformationType<?> type = TransformationType.REGISTRY.get(new ResourceLocation(key));

			// The type's factory builds a fresh transformation for this data object, which then
			// loads its saved state.
			Transformation transformation = (Transformation) type.getCreate().invoke(this);

			transformation.deserialize(transformationsTag.getCompoundTag(key));

			transformations.put(type, transformation);
		}

		// Out-of-range saved values are pulled into range, for example 700 becomes 500 and -5
		// becomes 0.
		humanBlood = MathHelper.clamp(tag.getInteger("HumanBlood"), 0, MAX_HUMAN_BLOOD);

		if (tag.hasKey("CachedInventory")) {
			this.cachedInventory = tag.getTagList("CachedInventory", 10);
			this.inventoryCanBeRestored = tag.getBoolean("CanRestoreInventory");
		}
		if (tag.hasKey("MirrorWorldEntryPoint")) {
			NBTTagCompound nbt = tag.getCompoundTag("MirrorWorldEntryPoint");
			BlockPos coord = null;
			// If any coordinate is missing the entry point becomes null, and
			// isMirrorWorldEntryPoint treats null as matching every position.
			if (nbt.hasKey("posX") && nbt.hasKey("posY") && nbt.hasKey("posZ")) {
				coord = new BlockPos(nbt.getInteger("posX"), nbt.getInteger("posY"), nbt.getInteger("posZ"));
			}
			this.mirrorWorldEntryPoint = coord;
		}

		if (tag.hasKey("LastPlayerSkin")) {
			this.lastPlayerSkin = tag.getString("LastPlayerSkin");
		}
		// Missing keys read as 0, which is then taken as the tick of the last escape.
		this.mirrorWorldEscapeCooldown1 = tag.getLong("MirrorEscape1");
		this.mirrorWorldEscapeCooldown2 = tag.getLong("MirrorEscape2");

		// Effects whose id is no longer registered are skipped instead of being added.
		playerEffects.clear();
		NBTTagCompound effectsTag = tag.getCompoundTag("ImpEffects");
		for (String key : effectsTag.getKeySet()) {
			ImpPlayerEffect effect = ImpPlayerEffect.REGISTRY.get(new ResourceLocation(key));
			if (effect != null)
				playerEffects.put(effect, effectsTag.getInteger(key));
		}

		// Spirit and torment data read back from the same top-level tag they wrote into.
		this.getSpiritData().read(tag);
		this.getTormentData().read(tag);
	}

	public String getOtherPlayerSkin() {
		// Returns an empty string instead of null, so callers such as getOtherPlayerSkinLocation
		// can test isEmpty.
		if (lastPlayerSkin == null) {
			return "";
		}
		return lastPlayerSkin;
	}

	public void setOtherPlayerSkin(String username) {
		// The cached texture is dropped so the client resolves the new name, and sync sends the
		// change to this player's client.
		lastPlayerSkin = username;
		locationSkin = null;
		sync();
	}

	@SideOnly(Side.CLIENT)
	public ResourceLocation getOtherPlayerSkinLocation() {
		if (locationSkin == null) {
			String ownerName = getOtherPlayerSkin();
			// While the name is empty the result stays null, so the lookup runs again on every
			// call.
			locationSkin = ownerName.isEmpty() ? null : AbstractClientPlayer.getLocationSkin(ownerName);
		}
		return locationSkin;
	}

	// Mirror World

	public void cachePlayerInventory() {
		// Only marks the snapshot as restorable; the snapshot itself is taken by
		// backupPlayerInventory.
		this.inventoryCanBeRestored = true;
	}

	public void backupPlayerInventory() {
		NBTTagList nbtInventory = new NBTTagList();
		// Each backup replaces the previous snapshot.
		this.entity.inventory.writeToNBT(nbtInventory);
		this.cachedInventory = nbtInventory;
	}

	public void restorePlayerInventoryFrom(PlayerExtendedData original) {
		// Copies the snapshot held by another data object into this player's inventory; without
		// both a snapshot and the flag the inventory stays as it is.
		if (original.cachedInventory != null && original.inventoryCanBeRestored) {
			this.entity.inventory.readFromNBT(original.cachedInventory);
		}
	}

	// Skill

	public int getBottlingSkill() {
		return bottlingSkill;
	}

	public void increaseBottlingSkill() {
		// Capped at 100; the message is sent when the skill reaches 30, 60 or 90, and not again
		// once it stays at 100.
		bottlingSkill = Math.min(bottlingSkill + 1, 100);

		if (bottlingSkill % 30 == 0)
			entity.sendMessage(new TextComponentTranslation("brew.witchery.brewing_skill_increase"));
	}

	public int getThrowingSkill() {
		return throwingSkill;
	}

	/**
	 * Capped at 100, as the bottling skill is; returns the raised skill.
	 */
	public int increaseThrowingSkill() {
		throwingSkill = Math.min(throwingSkill + 1, 100);
		return getThrowingSkill();
	}

	// Human Blood

	public int getHumanBlood() {
		return humanBlood;
	}

	public void setHumanBlood(int blood) {
		// Compares against the requested value before clamping; only the server sends the partial
		// sync to all clients.
		if (this.humanBlood != blood) {
			this.humanBlood = MathHelper.clamp(blood, 0, MAX_HUMAN_BLOOD);
			if (!this.entity.world.isRemote) {
				WitcheryNetworkChannel.sendToAll(new PacketPartialExtendedPlayerSync(this, this.entity));
			}
		}
	}

	public int takeHumanBlood(int quantity, EntityLivingBase attacker) {
		// An awake player loses only about two thirds of the requested amount, for example 30
		// becomes ceil(19.8) = 20.
		if (!entity.isPlayerSleeping())
			quantity = (int) Math.ceil(0.66F * quantity);

		// The player cannot go below zero: with 15 blood and a request of 20, remainder is 0 and
		// taken is 15.
		int remainder = Math.max(humanBlood - quantity, 0);
		int taken = humanBlood - remainder;

		setHumanBlood(remainder);

		// Half of MAX_HUMAN_BLOOD, that is 250; below it each bite deals 1 magic damage, at or
		// above it only an awake player takes 0.1.
		double humanPercentage = Math.ceil(MAX_HUMAN_BLOOD * 0.5F);

		if (humanBlood < (int) Math.ceil(humanPercentage))
			entity.attackEntityFrom(new EntityDamageSource(DamageSource.MAGIC.getDamageType(), attacker), 1);
		else if (!entity.isPlayerSleeping())
			entity.attackEntityFrom(new EntityDamageSource(DamageSource.MAGIC.getDamageType(), attacker), 0.1F);

		return taken;
	}

	public void giveHumanBlood(int quantity) {
		// Adds only while below the cap, and setHumanBlood clamps any overshoot: 490 plus 20 gives
		// 500.
		if (humanBlood < MAX_HUMAN_BLOOD)
			setHumanBlood(humanBlood + quantity);
	}

	//Transformations

	public <T extends Transformation> T getTransformation(TransformationType<T> type) {
		// Asking for a type creates and stores it when absent, so a query alone adds an entry to
		// transformations; the cast depends on the factory returning a T.
		return (T) transformations.computeIfAbsent(type, k -> (Transformation) k.getCreate().invoke(this));
	}

	public boolean isTransformation(TransformationType<?> type) {
		// containsKey is checked first so that this test does not create an entry as a side
		// effect.
		return transformations.containsKey(type) && getTransformation(type).getLevel() > 0;
	}

	//Worship

	public void updateWorship() {
		if (cachedWorship >= 0) {
			// The pending level becomes the amplifier of a 1200-tick ambient effect with particles
			// shown, and is applied only once.
			entity.addPotionEffect(new PotionEffect(WitcheryPotionEffects.WORSHIP, 1200, cachedWorship, true, true));
			cachedWorship = -1;
		}

		// Any pending style sync is sent on the same call.
		processSync();
	}

	public void cacheIncurablePotionEffect(Collection<PotionEffect> activePotionEffects) {
		for (PotionEffect activeEffect : activePotionEffects) {
			Potion potionID = activeEffect.getPotion();
			// Only Witchery potions that are not curable and have more than 5 ticks left are
			// cached.
			if (potionID instanceof WitcheryPotion && activeEffect.getDuration() > 5) {
				WitcheryPotion potion = (WitcheryPotion) potionID;
				if (potion.isCurable()) {
					continue;
				}
				incurablePotionEffectCache.put(activeEffect.getPotion(), activeEffect);
			}
		}
	}

	public void clearCachedIncurablePotionEffect(Potion potion) {
		incurablePotionEffectCache.remove(potion);
	}

	public void restoreIncurablePotionEffects() {
		if (incurablePotionEffectCache.size() > 0) {
			// Effects still active are removed from the cache first, so only those that were taken
			// away are added again, as copies, before the cache is emptied.
			Collection<PotionEffect> activeEffectList = entity.getActivePotionEffects();
			for (PotionEffect activeEffect : activeEffectList) {
				incurablePotionEffectCache.remove(activeEffect.getPotion());
			}
			for (PotionEffect restoredEffect : incurablePotionEffectCache.values()) {
				entity.addPotionEffect(new PotionEffect(restoredEffect));
			}
			incurablePotionEffectCache.clear();
		}
	}

	public void addWorship(int level) {
		cachedWorship = level;
	}

	/**
	 * After a change: the client is sent the new data, the server checks the witchery:extension
	 * criteria against the data as it was, and the current data becomes the old data.
	 */
	public void markChanged() {
		// The order matters: the trigger compares the current data with oldData, so oldData is
		// replaced only after the trigger has run.
		sync();

		if (entity instanceof EntityPlayerMP)
			WitcheryExtensionTrigger.INSTANCE.trigger((EntityPlayerMP) entity);

		oldData = serializeNBT();
	}

	public void sync() {
		// Runs only on the server, where the entity is cast to EntityPlayerMP to address this
		// player alone.
		if (!entity.world.isRemote)
			WitcheryNetworkChannel.sendTo(new PacketExtendedPlayerSync(this), (EntityPlayerMP) entity);
	}

	@Nullable
	public AlternateForm getCurrentForm() {
		return currentForm;
	}

	public AlternateForm getEffectiveForm() {
		// Never returns null; with no form set the plain player form is used.
		return getCurrentForm() == null ? WitcheryAlternateForms.PLAYER : getCurrentForm();
	}

	public void setCurrentForm(AlternateForm type) {
		// Compares by identity; on the server a change is broadcast to all clients and the shape
		// shift is set up again.
		if (currentForm != type) {
			currentForm = type;

			if (!entity.world.isRemote) {
				WitcheryNetworkChannel.sendToAll(new PacketPlayerStyle(entity));

				ShapeShift.INSTANCE.initCurrentShift(entity);
			}
		}
	}

	public void scheduleSync() {
		getPlayerData = true;
	}

	public void processSync() {
		if (getPlayerData) {
			getPlayerData = false;

			// Sends this player the style of every other player in the same world; the flag is
			// cleared first, so the batch goes out once.
			for (EntityPlayer otherPlayer : entity.world.playerEntities) {
				if (otherPlayer != entity)
					WitcheryNetworkChannel.sendTo(new PacketPlayerStyle(otherPlayer), (EntityPlayerMP) entity);
			}
		}
	}

	//Sleep

	public void checkSleep(boolean start) {
		if (start) {
			// A vampire fully asleep in daytime has the world's sky light offset saved and set to
			// 4; waking restores the saved value once.
			if (isTransformation(WitcheryTransformations.VAMPIRE) && entity.isPlayerFullyAsleep() && entity.world.isDaytime()) {
				resetSleep = true;
				cachedSky = entity.world.getSkylightSubtracted();
				entity.world.setSkylightSubtracted(4);
			}
		} else if (resetSleep) {
			resetSleep = false;
			entity.world.setSkylightSubtracted(cachedSky);
		}
	}

	public boolean hasVampireBook() {
		for (ItemStack stack : entity.inventory.mainInventory) {
			// The first book found decides the answer: true only if it has a tag with Level below
			// 9; later books are not checked.
			if (!stack.isEmpty() && stack.getItem() == WitcheryBookItems.IMMORTALS_OBSERVATIONS_BOOK)
				return stack.hasTagCompound() && stack.getTagCompound().getInteger("Level") < 9;
		}

		return false;
	}

	//Mirror World

	public BlockPos getMirrorWorldEntryPoint() {
		return mirrorWorldEntryPoint;
	}

	public void setMirrorWorldEntryPoint(BlockPos pos) {
		mirrorWorldEntryPoint = pos;
	}

	public boolean isMirrorWorldEntryPoint(BlockPos pos) {
		// With no entry point recorded any position counts as the entry point.
		return mirrorWorldEntryPoint == null || mirrorWorldEntryPoint.equals(pos);
	}

	public boolean hasMirrorEscapeCooldown(int slot) {
		if (slot == 1) {
			// Slots other than 1 or 2 fall through to true, so they always count as on cooldown.
			// For example, an escape through slot 1 at tick 1000 stays on cooldown until tick
			// 7000.
			return this.entity.world.getTotalWorldTime() < this.mirrorWorldEscapeCooldown1 + COOLDOWN_ESCAPE_1_TICKS;
		} else if (slot == 2) {
			return this.entity.world.getTotalWorldTime() < this.mirrorWorldEscapeCooldown2 + COOLDOWN_ESCAPE_2_TICKS;
		}
		return true;
	}

	public void escapedMirrorWorld(int slot) {
		if (slot == 1) {
			// Stores the current total world time; slots other than 1 or 2 change nothing.
			this.mirrorWorldEscapeCooldown1 = this.entity.world.getTotalWorldTime();
		} else if (slot == 2) {
			this.mirrorWorldEscapeCooldown2 = this.entity.world.getTotalWorldTime();
		}
	}

	public long getCooldownSecs(int i) {
		if (i == 1) {
			// For example, an escape at tick 1000 checked at tick 2000 gives (7000 - 2000) / 20 =
			// 250 seconds; once the cooldown is over the result is negative, and other slots
			// return 0.
			return (this.mirrorWorldEscapeCooldown1 + COOLDOWN_ESCAPE_1_TICKS - this.entity.world.getTotalWorldTime()) / 20;
		}
		if (i == 2) {
			return (this.mirrorWorldEscapeCooldown2 + COOLDOWN_ESCAPE_2_TICKS - this.entity.world.getTotalWorldTime()) / 20;
		}
		return 0;
	}

	public boolean isFortuneTeller() {
		return isFortuneTeller;
	}

	public void setFortuneTeller(boolean fortuneTeller) {
		isFortuneTeller = fortuneTeller;
	}

	public void setVisitedNether(boolean visitedNether) {
		this.visitedNether = visitedNether;
	}

	public boolean hasVisitedNether() {
		return this.visitedNether;
	}

	public SpiritWorldData getSpiritData() {
		// Created lazily and bound to this entity, so the entity must be set before the first
		// call, including the ones made by write and read.
		if (spiritData == null) {
			this.spiritData = new SpiritWorldData(this.entity);
		}
		return this.spiritData;
	}

	public TormentWorldData getTormentData() {
		// Created lazily when absent; setTormentData can replace the instance later.
		if (this.tormentData == null) {
			this.tormentData = new TormentWorldData();
		}
		return this.tormentData;
	}

	public void setTormentData(TormentWorldData tormentData) {
		this.tormentData = tormentData;
	}
}
