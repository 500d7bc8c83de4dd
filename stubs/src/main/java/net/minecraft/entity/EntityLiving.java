// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityLiving.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/** A mob: AI task lists run each tick, a navigator, an attack target, despawn rules. */
public abstract class EntityLiving extends net.minecraft.entity.EntityLivingBase {
    public final EntityAITasks tasks;
    public final EntityAITasks field_70714_bg;
    public final EntityAITasks targetTasks;
    public final EntityAITasks field_70715_bh;
    protected PathNavigate navigator;
    protected EntityJumpHelper jumpHelper;
    protected EntityMoveHelper moveHelper;
    protected EntityLookHelper lookHelper;
    protected int experienceValue;
    public int livingSoundTime;
    private EntityLivingBase attackTarget;
    private boolean persistenceRequired;
    private boolean noAI;
    private final EntitySenses senses = new EntitySenses(this);

    public EntitySenses getEntitySenses() { return senses; }

    /** The mob's own loot table: none unless a mob names one. */
    protected net.minecraft.util.ResourceLocation func_184647_J() { return null; }
    protected net.minecraft.util.ResourceLocation getLootTable() { return func_184647_J(); }

    /**
     * A mob with a loot table drops what the table rolls (with the player who struck it and its luck
     * after a recent hit), then its equipment; without one, what the mob drops itself.
     */
    @Override
    protected void dropLoot(boolean wasRecentlyHit, int lootingModifier, net.minecraft.util.DamageSource source) {
        net.minecraft.util.ResourceLocation name = getLootTable();
        if (name == null) {
            super.dropLoot(wasRecentlyHit, lootingModifier, source);
            return;
        }
        net.minecraft.world.storage.loot.LootTable table = world.getLootTableManager().getLootTableFromLocation(name);
        net.minecraft.world.storage.loot.LootContext.Builder context = new net.minecraft.world.storage.loot.LootContext.Builder((net.minecraft.world.WorldServer) world).withLootedEntity(this).withDamageSource(source);
        if (wasRecentlyHit && attackingPlayer != null) context = context.withPlayer(attackingPlayer).withLuck(attackingPlayer.getLuck());
        for (net.minecraft.item.ItemStack stack : table.generateLootForPools(rand, context.build())) entityDropItem(stack, 0.0F);
        dropEquipment(wasRecentlyHit, lootingModifier);
    }

    /**
     * The game drops each worn and held item by its drop chance; this stub calls the empty base
     * method, so nothing is dropped.
     */
    @Override
    protected void dropEquipment(boolean wasRecentlyHit, int lootingModifier) { super.dropEquipment(wasRecentlyHit, lootingModifier); }

    public EntityLiving(World worldIn) {
        super(worldIn);
        this.tasks = this.field_70714_bg = new EntityAITasks();
        this.targetTasks = this.field_70715_bh = new EntityAITasks();
        this.jumpHelper = new EntityJumpHelper(this);
        this.moveHelper = new EntityMoveHelper(this);
        this.lookHelper = new EntityLookHelper(this);
        this.navigator = createNavigator(worldIn);
        if (worldIn != null && !worldIn.isRemote) initEntityAI();
    }

    // ---- the SRG names the project reads only through Kotlin property syntax ----
    public PathNavigate getField_70699_by() { return navigator; }
    public void setField_70699_by(PathNavigate v) { navigator = v; }
    public int getField_70728_aV() { return experienceValue; }
    public void setField_70728_aV(int v) { experienceValue = v; }

    protected void func_184651_r() { }
    protected void initEntityAI() { func_184651_r(); }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getAttributeMap().registerAttribute(SharedMonsterAttributes.FOLLOW_RANGE).setBaseValue(16.0D);
    }

    protected PathNavigate createNavigator(World worldIn) { return new PathNavigateGround(this, worldIn); }

    public PathNavigate func_70661_as() { return navigator; }
    public PathNavigate getNavigator() { return func_70661_as(); }
    public EntityJumpHelper getJumpHelper() { return jumpHelper; }
    public EntityMoveHelper getMoveHelper() { return moveHelper; }
    public EntityLookHelper getLookHelper() { return lookHelper; }

    public EntityLivingBase func_70638_az() { return attackTarget; }
    public EntityLivingBase getAttackTarget() { return func_70638_az(); }
    public void func_70624_b(EntityLivingBase target) { attackTarget = target; }
    public void setAttackTarget(EntityLivingBase target) { func_70624_b(target); }

    public void setJumping(boolean jumping) { isJumping = jumping; }
    public void setNoAI(boolean disable) { noAI = disable; }
    public boolean isAIDisabled() { return noAI; }

    public void func_110163_bv() { persistenceRequired = true; }
    public void enablePersistence() { func_110163_bv(); }
    public boolean isNoDespawnRequired() { return persistenceRequired; }
    protected boolean func_70692_ba() { return true; }
    protected boolean canDespawn() { return func_70692_ba(); }

    /**
     * The game checks that the block below lets this mob spawn; this stub always allows it.
     */
    public boolean func_70601_bi() { return true; }
    public boolean getCanSpawnHere() { return func_70601_bi(); }

    /** No liquid, block or other entity where it stands. */
    public boolean func_70058_J() {
        return !world.containsAnyLiquid(getEntityBoundingBox()) && world.getCollisionBoxes(this, getEntityBoundingBox()).isEmpty() && world.checkNoEntityCollision(getEntityBoundingBox(), this);
    }
    public boolean isNotColliding() { return func_70058_J(); }

    /**
     * The game adds a random follow-range bonus and may make the mob left-handed here; this stub
     * returns the data untouched.
     */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingdata) { return livingdata; }
    public IEntityLivingData onInitialSpawn(DifficultyInstance difficulty, IEntityLivingData livingdata) { return func_180482_a(difficulty, livingdata); }

    /** A player's right click: the mob's own handling. */
    public final boolean processInitialInteract(EntityPlayer player, EnumHand hand) { return isEntityAlive() && processInteract(player, hand); }

    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) { return false; }
    protected boolean processInteract(EntityPlayer player, EnumHand hand) { return func_184645_a(player, hand); }

    protected SoundEvent func_184639_G() { return null; }
    protected SoundEvent getAmbientSound() { return func_184639_G(); }
    public int func_70627_aG() { return 80; }
    public int getTalkInterval() { return func_70627_aG(); }
    public int getVerticalFaceSpeed() { return 40; }

    /**
     * The game bases the safe fall height on health above a third of the maximum and on
     * difficulty; this stub uses health minus 1, so 20 health with a target gives 22.
     */
    @Override
    public int func_82143_as() { return attackTarget == null ? 3 : 3 + (int) (getHealth() - 1.0F); }

    /**
     * The game adds 1 to 3 points for each item worn or held when the value is above 0; this stub
     * returns the bare value.
     */
    @Override
    public int getExperiencePoints(EntityPlayer player) { return experienceValue; }

    /** The AI: target tasks, tasks, navigation, then the mob's own updateAITasks. */
    protected void updateEntityActionState() {
        // The game also despawns the mob and clears its sense cache before the task lists run;
        // this stub does neither.
        ++idleTime;
        targetTasks.onUpdateTasks();
        tasks.onUpdateTasks();
        navigator.onUpdateNavigation();
        updateAITasks();
        moveHelper.onUpdateMoveHelper();
        lookHelper.onUpdateLook();
        jumpHelper.doJump();
    }

    protected void updateAITasks() { }

    @Override
    protected void func_70636_d() {
        if (world != null && !world.isRemote && !noAI && isEntityAlive()) updateEntityActionState();
        super.func_70636_d();
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setBoolean("PersistenceRequired", persistenceRequired);
        if (noAI) compound.setBoolean("NoAI", true);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        persistenceRequired = compound.getBoolean("PersistenceRequired");
        noAI = compound.getBoolean("NoAI");
    }
}
