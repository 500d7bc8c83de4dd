// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityLivingBase.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** A living entity: health and attributes, potion effects, damage and death, held and worn items. */
public abstract class EntityLivingBase extends net.minecraft.entity.Entity {
    private static final DataParameter<Float> HEALTH = EntityDataManager.createKey(EntityLivingBase.class, DataSerializers.FLOAT);

    private AbstractAttributeMap attributeMap;
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    protected final NonNullList<ItemStack> handInventory = NonNullList.withSize(2, ItemStack.EMPTY);
    protected final NonNullList<ItemStack> armorArray = NonNullList.withSize(4, ItemStack.EMPTY);
    protected ItemStack activeItemStack = ItemStack.EMPTY;
    protected int activeItemStackUseCount;
    private EnumHand activeHand;
    public boolean isSwingInProgress;
    public EnumHand swingingHand;
    public int swingProgressInt;
    public float prevSwingProgress;
    public float swingProgress;
    public float prevLimbSwingAmount;
    public float limbSwingAmount;
    public float limbSwing;
    public int hurtTime;
    public int maxHurtTime;
    public int deathTime;
    public int hurtResistantTime;
    public int maxHurtResistantTime = 20;
    public float prevCameraPitch;
    public float cameraPitch;
    public float renderYawOffset;
    public float prevRenderYawOffset;
    public float rotationYawHead;
    public float prevRotationYawHead;
    public float moveStrafing;
    public float moveForward;
    public float moveVertical;
    protected boolean isJumping;
    protected boolean dead;
    protected int idleTime;
    protected float lastDamage;
    protected int recentlyHit;
    protected EntityPlayer attackingPlayer;
    private EntityLivingBase revengeTarget;
    private int revengeTimer;
    private EntityLivingBase lastAttackedEntity;
    private float landMovementFactor;
    private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new java.util.EnumMap<>(EntityEquipmentSlot.class);

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        applyEntityAttributes();
        setHealth(getMaxHealth());
        this.rotationYawHead = this.field_70177_z;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        dataManager.register(HEALTH, 1.0F);
    }

    // ---- the SRG names the project reads only through Kotlin property syntax ----
    public float getField_184618_aE() { return prevLimbSwingAmount; }
    public void setField_184618_aE(float v) { prevLimbSwingAmount = v; }
    public float getField_184619_aG() { return limbSwing; }
    public void setField_184619_aG(float v) { limbSwing = v; }
    public EnumHand getField_184622_au() { return swingingHand; }
    public void setField_184622_au(EnumHand v) { swingingHand = v; }
    public float getField_191988_bg() { return moveForward; }
    public void setField_191988_bg(float v) { moveForward = v; }
    public float getField_70702_br() { return moveStrafing; }
    public void setField_70702_br(float v) { moveStrafing = v; }
    public float getField_70721_aZ() { return limbSwingAmount; }
    public void setField_70721_aZ(float v) { limbSwingAmount = v; }
    public int getField_70725_aQ() { return deathTime; }
    public void setField_70725_aQ(int v) { deathTime = v; }
    public float getField_70726_aT() { return cameraPitch; }
    public void setField_70726_aT(float v) { cameraPitch = v; }
    public float getField_70727_aS() { return prevCameraPitch; }
    public void setField_70727_aS(float v) { prevCameraPitch = v; }
    public float getField_70732_aI() { return prevSwingProgress; }
    public void setField_70732_aI(float v) { prevSwingProgress = v; }
    public float getField_70733_aJ() { return swingProgress; }
    public void setField_70733_aJ(float v) { swingProgress = v; }
    public int getField_70737_aN() { return hurtTime; }
    public void setField_70737_aN(int v) { hurtTime = v; }
    public int getField_70738_aO() { return maxHurtTime; }
    public void setField_70738_aO(int v) { maxHurtTime = v; }
    public float getField_70758_at() { return prevRotationYawHead; }
    public void setField_70758_at(float v) { prevRotationYawHead = v; }
    public float getField_70759_as() { return rotationYawHead; }
    public void setField_70759_as(float v) { rotationYawHead = v; }
    public float getField_70760_ar() { return prevRenderYawOffset; }
    public void setField_70760_ar(float v) { prevRenderYawOffset = v; }
    public float getField_70761_aq() { return renderYawOffset; }
    public void setField_70761_aq(float v) { renderYawOffset = v; }
    public boolean getField_82175_bq() { return isSwingInProgress; }
    public void setField_82175_bq(boolean v) { isSwingInProgress = v; }

    // ---- attributes and health ----
    protected void func_110147_ax() {
        getAttributeMap().registerAttribute(SharedMonsterAttributes.MAX_HEALTH);
        getAttributeMap().registerAttribute(SharedMonsterAttributes.KNOCKBACK_RESISTANCE);
        getAttributeMap().registerAttribute(SharedMonsterAttributes.MOVEMENT_SPEED);
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ARMOR);
    }
    protected void applyEntityAttributes() { func_110147_ax(); }

    public AbstractAttributeMap getAttributeMap() {
        if (attributeMap == null) attributeMap = new AbstractAttributeMap() { };
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return getAttributeMap().getAttributeInstance(attribute); }
    public IAttributeInstance getEntityAttribute(IAttribute attribute) { return func_110148_a(attribute); }

    public float func_110143_aJ() { return dataManager.get(HEALTH); }
    public float getHealth() { return func_110143_aJ(); }
    public void func_70606_j(float health) { dataManager.set(HEALTH, Math.max(0.0F, Math.min(health, getMaxHealth()))); }
    public void setHealth(float health) { func_70606_j(health); }
    public float func_110138_aP() { return (float) getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).getAttributeValue(); }
    public float getMaxHealth() { return func_110138_aP(); }
    /**
     * Forge's version posts a heal event that can change or cancel the amount; this stub heals by
     * the plain amount.
     */
    public void func_70691_i(float amount) { if (getHealth() > 0.0F) setHealth(getHealth() + amount); }
    public void heal(float amount) { func_70691_i(amount); }

    @Override
    public boolean func_70089_S() { return !isDead && getHealth() > 0.0F; }

    public Random func_70681_au() { return rand; }
    public Random getRNG() { return func_70681_au(); }

    public boolean func_70631_g_() { return false; }
    public boolean isChild() { return func_70631_g_(); }
    protected boolean func_146066_aG() { return !isChild(); }

    public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }
    public EnumCreatureAttribute getCreatureAttribute() { return func_70668_bt(); }

    public int func_70658_aO() { IAttributeInstance armor = getEntityAttribute(SharedMonsterAttributes.ARMOR); return armor == null ? 0 : (int) Math.floor(armor.getAttributeValue()); }
    public int getTotalArmorValue() { return func_70658_aO(); }

    public Vec3d func_70676_i(float partialTicks) { return getLookVec(); }
    public Vec3d getLook(float partialTicks) { return func_70676_i(partialTicks); }

    public float func_70689_ay() { return landMovementFactor; }
    public float getAIMoveSpeed() { return func_70689_ay(); }
    public void setAIMoveSpeed(float speed) { landMovementFactor = speed; }

    public boolean isElytraFlying() { return getFlag(7); }

    @Override
    public boolean canBePushed() { return !isDead; }

    @Override
    public boolean canBeCollidedWith() { return !isDead; }

    /**
     * The game lets the Respiration enchantment sometimes keep the air unchanged; this stub always
     * takes one.
     */
    protected int func_70682_h(int air) { return air - 1; }
    protected int decreaseAirSupply(int air) { return func_70682_h(air); }

    // ---- sounds (no output) ----
    protected float func_70599_aP() { return 1.0F; }
    protected float getSoundVolume() { return func_70599_aP(); }
    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }
    protected SoundEvent getHurtSound(DamageSource source) { return func_184601_bQ(source); }
    protected SoundEvent func_184615_bR() { return null; }
    protected SoundEvent getDeathSound() { return func_184615_bR(); }

    // ---- potion effects ----
    public Collection<PotionEffect> func_70651_bq() { return activePotionsMap.values(); }
    public Collection<PotionEffect> getActivePotionEffects() { return func_70651_bq(); }
    public Map<Potion, PotionEffect> getActivePotionMap() { return activePotionsMap; }
    public boolean func_70644_a(Potion potion) { return activePotionsMap.containsKey(potion); }
    public boolean isPotionActive(Potion potion) { return func_70644_a(potion); }
    public PotionEffect func_70660_b(Potion potion) { return activePotionsMap.get(potion); }
    public PotionEffect getActivePotionEffect(Potion potion) { return func_70660_b(potion); }

    public boolean isPotionApplicable(PotionEffect effect) {
        Potion potion = effect.getPotion();
        return getCreatureAttribute() != EnumCreatureAttribute.UNDEAD || potion != MobEffects.REGENERATION && potion != MobEffects.POISON;
    }

    /** Adds the effect, or merges it into the same potion's active effect. */
    public void func_70690_d(PotionEffect effect) {
        if (!isPotionApplicable(effect)) return;
        PotionEffect active = activePotionsMap.get(effect.getPotion());
        if (active == null) {
            activePotionsMap.put(effect.getPotion(), effect);
            onNewPotionEffect(effect);
        } else {
            active.combine(effect);
            onChangedPotionEffect(active, true);
        }
    }
    public void addPotionEffect(PotionEffect effect) { func_70690_d(effect); }

    public PotionEffect removeActivePotionEffect(Potion potion) { return activePotionsMap.remove(potion); }

    public void func_184589_d(Potion potion) {
        PotionEffect effect = removeActivePotionEffect(potion);
        if (effect != null) onFinishedPotionEffect(effect);
    }
    public void removePotionEffect(Potion potion) { func_184589_d(potion); }

    public void clearActivePotions() {
        if (world != null && world.isRemote) return;
        for (Potion potion : new ArrayList<>(activePotionsMap.keySet())) removePotionEffect(potion);
    }

    /** Removes every effect the item (milk) cures. */
    public void curePotionEffects(ItemStack curativeItem) {
        for (PotionEffect effect : new ArrayList<>(activePotionsMap.values())) {
            if (effect.isCurativeItem(curativeItem)) removePotionEffect(effect.getPotion());
        }
    }

    protected void onNewPotionEffect(PotionEffect effect) {
        if (world == null || !world.isRemote) effect.getPotion().applyAttributesModifiersToEntity(this, getAttributeMap(), effect.getAmplifier());
    }

    protected void onChangedPotionEffect(PotionEffect effect, boolean reapply) {
        if (reapply && (world == null || !world.isRemote)) {
            Potion potion = effect.getPotion();
            potion.removeAttributesModifiersFromEntity(this, getAttributeMap(), effect.getAmplifier());
            potion.applyAttributesModifiersToEntity(this, getAttributeMap(), effect.getAmplifier());
        }
    }

    protected void onFinishedPotionEffect(PotionEffect effect) {
        if (world == null || !world.isRemote) effect.getPotion().removeAttributesModifiersFromEntity(this, getAttributeMap(), effect.getAmplifier());
    }

    /**
     * The game also refreshes the effect colour and particles here; this stub only removes effects
     * whose onUpdate returns false.
     */
    protected void updatePotionEffects() {
        for (Potion potion : new ArrayList<>(activePotionsMap.keySet())) {
            PotionEffect effect = activePotionsMap.get(potion);
            if (effect != null && !effect.onUpdate(this) && (world == null || !world.isRemote)) {
                activePotionsMap.remove(potion);
                onFinishedPotionEffect(effect);
            }
        }
    }

    // ---- combat ----
    public void func_70604_c(EntityLivingBase target) { revengeTarget = target; revengeTimer = field_70173_aa; }
    public void setRevengeTarget(EntityLivingBase target) { func_70604_c(target); }
    public EntityLivingBase getRevengeTarget() { return revengeTarget; }
    public EntityLivingBase getLastAttackedEntity() { return lastAttackedEntity; }
    public void setLastAttackedEntity(Entity entity) { lastAttackedEntity = entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null; }

    public EntityLivingBase func_94060_bK() {
        if (attackingPlayer != null) return attackingPlayer;
        return revengeTarget;
    }
    public EntityLivingBase getAttackingEntity() { return func_94060_bK(); }

    public boolean func_70652_k(Entity target) { setLastAttackedEntity(target); return false; }
    public boolean attackEntityAsMob(Entity target) { return func_70652_k(target); }

    /** Posts the attack event, then takes the damage (with the hurt-time grace of the host) and dies at 0 health. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (isEntityInvulnerable(source) || world == null || world.isRemote) return false;
        idleTime = 0;
        if (getHealth() <= 0.0F) return false;
        if (source.isFireDamage() && isPotionActive(MobEffects.FIRE_RESISTANCE)) return false;
        if (hurtResistantTime > maxHurtResistantTime / 2.0F) {
            if (amount <= lastDamage) return false;
            damageEntity(source, amount - lastDamage);
            lastDamage = amount;
        } else {
            lastDamage = amount;
            hurtResistantTime = maxHurtResistantTime;
            damageEntity(source, amount);
            hurtTime = maxHurtTime = 10;
        }
        // Unlike the game, there is no shield blocking, no knockback from the attacker, no totem
        // saving the entity at 0 health, and a tamed wolf's owner is never recorded as the
        // attacking player.
        Entity attacker = source.getTrueSource();
        if (attacker instanceof EntityLivingBase) setRevengeTarget((EntityLivingBase) attacker);
        if (attacker instanceof EntityPlayer) {
            recentlyHit = 100;
            attackingPlayer = (EntityPlayer) attacker;
        }
        if (getHealth() <= 0.0F) onDeath(source);
        return true;
    }

    /** Posts the hurt event, takes armour and resistance off the amount, and lowers the health. */
    protected void damageEntity(DamageSource source, float amount) {
        if (isEntityInvulnerable(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0.0F) return;
        amount = applyArmorCalculations(source, amount);
        amount = applyPotionDamageCalculations(source, amount);
        // The game also takes absorption off first, posts a damage event with the final amount and
        // records the hit for the combat tracker; this stub lowers the health directly.
        if (amount != 0.0F) setHealth(getHealth() - amount);
    }

    /**
     * The game uses armour toughness and wears the armour items down; this stub acts as if
     * toughness were 0 and leaves the items alone. Example: armour 10 and damage 8 give a
     * reduction of min(20, max(2, 6)) = 6, so 8 × (1 − 6/25) = 6.08.
     */
    protected float applyArmorCalculations(DamageSource source, float amount) {
        if (source.isUnblockable()) return amount;
        float armor = getTotalArmorValue();
        float reduction = Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / 2.0F));
        return amount * (1.0F - reduction / 25.0F);
    }

    /**
     * The game also lowers the damage by the Protection enchantments worn; this stub applies only
     * Resistance, where amplifier 1 turns 10 into 10 × 15 / 25 = 6.
     */
    protected float applyPotionDamageCalculations(DamageSource source, float amount) {
        if (source.isDamageAbsolute()) return amount;
        PotionEffect resistance = getActivePotionEffect(MobEffects.RESISTANCE);
        if (resistance != null && source != DamageSource.OUT_OF_WORLD) {
            amount = Math.max(amount * (25 - (resistance.getAmplifier() + 1) * 5) / 25.0F, 0.0F);
        }
        return amount;
    }

    /** Posts the death event, then drops loot and equipment where mob loot is on (through the drops event). */
    public void onDeath(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (dead) return;
        dead = true;
        if (world != null && !world.isRemote) {
            captureDrops = true;
            capturedDrops.clear();
            boolean hitByPlayer = recentlyHit > 0;
            // The game passes the killer's Looting level and tells the killer about the kill; this
            // stub always passes 0 and notifies no one.
            if (func_146066_aG() && world.getGameRules().getBoolean("doMobLoot")) dropLoot(hitByPlayer, 0, cause);
            captureDrops = false;
            ArrayList<EntityItem> drops = new ArrayList<>(capturedDrops);
            capturedDrops.clear();
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops, 0, hitByPlayer))) {
                for (EntityItem item : drops) world.spawnEntity(item);
            }
        }
    }

    /** The drops on death: the entity's own few items, then its equipment. */
    protected void dropLoot(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        dropFewItems(wasRecentlyHit, lootingModifier);
        dropEquipment(wasRecentlyHit, lootingModifier);
    }

    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) { }
    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier) { func_70628_a(wasRecentlyHit, lootingModifier); }
    protected void dropEquipment(boolean wasRecentlyHit, int lootingModifier) { }

    protected void onDeathUpdate() {
        ++deathTime;
        // The game drops experience orbs when the 20 ticks end, for a player or a mob recently hit
        // by one; this stub only removes the entity.
        if (deathTime >= 20) setDead();
    }

    public int getExperiencePoints(EntityPlayer player) { return 0; }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        distance = event.getDistance();
        super.func_180430_e(distance, event.getDamageMultiplier());
        PotionEffect jump = getActivePotionEffect(MobEffects.JUMP_BOOST);
        float boost = jump == null ? 0.0F : jump.getAmplifier() + 1;
        int damage = (int) Math.ceil((distance - 3.0F - boost) * event.getDamageMultiplier());
        if (damage > 0) attackEntityFrom(DamageSource.FALL, damage);
    }

    /**
     * The game skips the push on a roll against the knockback resistance attribute; this stub
     * always pushes.
     */
    public void knockBack(Entity source, float strength, double xRatio, double zRatio) {
        double length = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
        if (length == 0.0D) return;
        isAirBorne = true;
        setMotion(motionX / 2.0D - xRatio / length * strength, onGround ? Math.min(0.4D, motionY / 2.0D + strength) : motionY, motionZ / 2.0D - zRatio / length * strength);
    }

    /**
     * The game adds 0.1 upward per Jump Boost level and a forward push while sprinting; this stub
     * always uses 0.42.
     */
    protected void jump() { setMotion(motionX, 0.42D, motionZ); isAirBorne = true; net.minecraftforge.common.ForgeHooks.onLivingJump(this); }

    /**
     * The game also restarts a swing past its halfway point, scales the swing length with Haste
     * and Mining Fatigue and sends the swing to clients; this stub uses a fixed 6 ticks and sends
     * nothing.
     */
    public void swingArm(EnumHand hand) {
        if (!isSwingInProgress || swingProgressInt < 0) {
            swingProgressInt = -1;
            isSwingInProgress = true;
            swingingHand = hand;
        }
    }

    // ---- held and worn items ----
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return slot.getSlotType() == EntityEquipmentSlot.Type.HAND ? handInventory.get(slot.getIndex()) : armorArray.get(slot.getIndex());
    }
    public ItemStack getItemStackFromSlot(EntityEquipmentSlot slot) { return func_184582_a(slot); }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot.getSlotType() == EntityEquipmentSlot.Type.HAND) handInventory.set(slot.getIndex(), stack);
        else armorArray.set(slot.getIndex(), stack);
    }
    public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) { func_184201_a(slot, stack); }

    public Iterable<ItemStack> getHeldEquipment() { return handInventory; }
    public Iterable<ItemStack> getArmorInventoryList() { return armorArray; }

    public ItemStack func_184586_b(EnumHand hand) {
        return getItemStackFromSlot(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }
    public ItemStack getHeldItem(EnumHand hand) { return func_184586_b(hand); }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        setItemStackToSlot(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }
    public void setHeldItem(EnumHand hand, ItemStack stack) { func_184611_a(hand, stack); }

    public ItemStack func_184614_ca() { return getItemStackFromSlot(EntityEquipmentSlot.MAINHAND); }
    public ItemStack getHeldItemMainhand() { return func_184614_ca(); }
    public ItemStack func_184592_cb() { return getItemStackFromSlot(EntityEquipmentSlot.OFFHAND); }
    public ItemStack getHeldItemOffhand() { return func_184592_cb(); }

    /**
     * Mobs in the game can be left-handed; this stub always answers right.
     */
    public EnumHandSide func_184591_cq() { return EnumHandSide.RIGHT; }
    public EnumHandSide getPrimaryHand() { return func_184591_cq(); }

    // ---- using an item (eating, drinking, drawing a bow) ----
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = getHeldItem(hand);
        if (!stack.isEmpty() && !isHandActive()) {
            int duration = net.minecraftforge.event.ForgeEventFactory.onItemUseStart(this, stack, stack.getMaxItemUseDuration());
            if (duration <= 0) return;
            activeItemStack = stack;
            activeItemStackUseCount = duration;
            activeHand = hand;
        }
    }
    public void setActiveHand(EnumHand hand) { func_184598_c(hand); }

    public boolean func_184587_cr() { return !activeItemStack.isEmpty(); }
    public boolean isHandActive() { return func_184587_cr(); }
    public EnumHand func_184600_cs() { return activeHand == null ? EnumHand.MAIN_HAND : activeHand; }
    public EnumHand getActiveHand() { return func_184600_cs(); }
    public ItemStack getActiveItemStack() { return activeItemStack; }
    public int getItemInUseCount() { return activeItemStackUseCount; }
    public int getItemInUseMaxCount() { return isHandActive() ? activeItemStack.getMaxItemUseDuration() - activeItemStackUseCount : 0; }

    public void func_184602_cy() {
        activeItemStack = ItemStack.EMPTY;
        activeItemStackUseCount = 0;
        activeHand = null;
    }
    public void resetActiveHand() { func_184602_cy(); }

    public void stopActiveHand() {
        if (!activeItemStack.isEmpty() && !net.minecraftforge.event.ForgeEventFactory.onUseItemStop(this, activeItemStack, activeItemStackUseCount)) activeItemStack.onPlayerStoppedUsing(world, this, activeItemStackUseCount);
        resetActiveHand();
    }

    protected void updateActiveHand() {
        if (!isHandActive()) return;
        if (getHeldItem(getActiveHand()) != activeItemStack) {
            resetActiveHand();
            return;
        }
        activeItemStackUseCount = net.minecraftforge.event.ForgeEventFactory.onItemUseTick(this, activeItemStack, activeItemStackUseCount);
        if (activeItemStackUseCount > 0) activeItemStack.getItem().onUsingTick(activeItemStack, this, activeItemStackUseCount);
        if (--activeItemStackUseCount <= 0 && world != null && !world.isRemote) {
            EnumHand hand = getActiveHand();
            ItemStack before = activeItemStack.copy();
            ItemStack result = net.minecraftforge.event.ForgeEventFactory.onItemUseFinish(this, before, activeItemStackUseCount, activeItemStack.onItemUseFinish(world, this));
            setHeldItem(hand, result);
            resetActiveHand();
        }
    }

    // ---- ticking ----
    /** Posts the update event (a cancelled one skips the tick), then ticks the entity, its item use and its living update. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        updateActiveHand();
        if (world != null && !world.isRemote) updateEquipmentModifiers();
        if (isSwingInProgress && ++swingProgressInt >= 6) {
            swingProgressInt = 0;
            isSwingInProgress = false;
        }
        prevSwingProgress = swingProgress;
        swingProgress = swingProgressInt / 6.0F;
        // The game also turns the body and head toward the movement here; this stub leaves
        // renderYawOffset and rotationYawHead as they are.
        onLivingUpdate();
    }

    /** Where a held or worn item has changed since the last tick, the old one's attribute modifiers go and the new one's come. */
    private void updateEquipmentModifiers() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            ItemStack now = getItemStackFromSlot(slot);
            // The game also posts an equipment change event and sends the new item to clients at
            // this point; this stub only swaps the modifiers.
            if (ItemStack.areItemStacksEqual(last, now)) continue;
            for (Map.Entry<String, AttributeModifier> entry : last.getItem().getAttributeModifiers(slot, last).entries()) {
                IAttributeInstance instance = getAttributeMap().getAttributeInstanceByName(entry.getKey());
                if (instance != null) instance.removeModifier(entry.getValue());
            }
            for (Map.Entry<String, AttributeModifier> entry : now.getItem().getAttributeModifiers(slot, now).entries()) {
                IAttributeInstance instance = getAttributeMap().getAttributeInstanceByName(entry.getKey());
                if (instance == null) continue;
                instance.removeModifier(entry.getValue());
                instance.applyModifier(entry.getValue());
            }
            lastEquipment.put(slot, now.copy());
        }
    }

    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        // The game uses air only while the eyes are in water and the entity cannot breathe there,
        // and also deals suffocation and world-border damage; this stub uses isInWater alone.
        if (isEntityAlive() && isInWater() && !isPotionActive(MobEffects.WATER_BREATHING)) {
            setAir(decreaseAirSupply(getAir()));
            if (getAir() <= -20) {
                setAir(0);
                attackEntityFrom(DamageSource.DROWN, 2.0F);
            }
        } else if (getAir() < 300) {
            setAir(300);
        }
        if (getHealth() <= 0.0F) onDeathUpdate();
        if (hurtTime > 0) --hurtTime;
        if (hurtResistantTime > 0) --hurtResistantTime;
        if (recentlyHit > 0) --recentlyHit;
        else attackingPlayer = null;
        if (revengeTarget != null && (!revengeTarget.isEntityAlive() || field_70173_aa - revengeTimer > 100)) revengeTarget = null;
        updatePotionEffects();
        prevRotationYawHead = rotationYawHead;
        prevRenderYawOffset = renderYawOffset;
    }

    /**
     * Movement: entities other than players fall and slow down; mobs run their AI (EntityLiving).
     * A player is moved by its client's movement packet, one a tick: standing still, it moves by
     * nothing and still touches the blocks it stands in, and is on the ground where a block holds it up,
     * landing there as the host lands it on such a packet.
     */
    protected void func_70636_d() {
        if (world == null || world.isRemote || isDead) return;
        if (this instanceof EntityPlayer) {
            move(MoverType.PLAYER, 0.0D, 0.0D, 0.0D);
            onGround = !world.getCollisionBoxes(this, getEntityBoundingBox().offset(0.0D, -0.01D, 0.0D)).isEmpty();
            BlockPos below = new BlockPos(posX, posY - 0.2D, posZ);
            if (onGround) updateFallState(0.0D, true, world.getBlockState(below), below);
            return;
        }
        // Unlike the game, moveStrafing and moveForward only decay here and never move the entity,
        // ground friction is a fixed 0.546 instead of following the block's slipperiness, and
        // water and lava are not handled.
        moveStrafing *= 0.98F;
        moveForward *= 0.98F;
        if (isJumping && onGround) jump();
        move(MoverType.SELF, motionX, motionY, motionZ);
        double friction = onGround ? 0.546D : 0.91D;
        setMotion(motionX * friction, (motionY - 0.08D) * 0.98D, motionZ * friction);
    }
    public void onLivingUpdate() { func_70636_d(); }

    // ---- NBT ----
    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setFloat("Health", getHealth());
        compound.setShort("HurtTime", (short) hurtTime);
        compound.setShort("DeathTime", (short) deathTime);
        // The game also saves each attribute's modifiers; this stub keeps only the name and base
        // value.
        NBTTagList attributes = new NBTTagList();
        for (IAttributeInstance instance : getAttributeMap().getAllAttributes()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.setString("Name", instance.getAttribute().getName());
            tag.setDouble("Base", instance.getBaseValue());
            attributes.appendTag(tag);
        }
        compound.setTag("Attributes", attributes);
        if (!activePotionsMap.isEmpty()) {
            NBTTagList effects = new NBTTagList();
            for (PotionEffect effect : activePotionsMap.values()) effects.appendTag(effect.writeCustomPotionEffectToNBT(new NBTTagCompound()));
            compound.setTag("ActiveEffects", effects);
        }
        // In the game these two lists belong to EntityLiving, and players save an inventory
        // instead; this stub writes them for every living entity.
        compound.setTag("HandItems", writeStacks(handInventory));
        compound.setTag("ArmorItems", writeStacks(armorArray));
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        NBTTagList attributes = compound.getTagList("Attributes", 10);
        for (int i = 0; i < attributes.tagCount(); ++i) {
            NBTTagCompound tag = attributes.getCompoundTagAt(i);
            IAttributeInstance instance = getAttributeMap().getAttributeInstanceByName(tag.getString("Name"));
            if (instance != null) instance.setBaseValue(tag.getDouble("Base"));
        }
        NBTTagList effects = compound.getTagList("ActiveEffects", 10);
        for (int i = 0; i < effects.tagCount(); ++i) {
            PotionEffect effect = PotionEffect.readCustomPotionEffectFromNBT(effects.getCompoundTagAt(i));
            if (effect != null) activePotionsMap.put(effect.getPotion(), effect);
        }
        if (compound.hasKey("Health", 99)) setHealth(compound.getFloat("Health"));
        hurtTime = compound.getShort("HurtTime");
        deathTime = compound.getShort("DeathTime");
        readStacks(compound.getTagList("HandItems", 10), handInventory);
        readStacks(compound.getTagList("ArmorItems", 10), armorArray);
    }

    protected static NBTTagList writeStacks(NonNullList<ItemStack> stacks) {
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : stacks) list.appendTag(stack.writeToNBT(new NBTTagCompound()));
        return list;
    }

    protected static void readStacks(NBTTagList list, NonNullList<ItemStack> stacks) {
        for (int i = 0; i < list.tagCount() && i < stacks.size(); ++i) stacks.set(i, new ItemStack(list.getCompoundTagAt(i)));
    }
}
