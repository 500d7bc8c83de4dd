// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.Entity.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Something in a world with a position, motion, size, rotation, synced data and NBT.
 * Where the project uses both names of a field (posX and field_70165_t), both are real fields:
 * the stand-in writes both, and reconciles them in syncFields() before it reads them.
 */
public abstract class Entity implements net.minecraft.command.ICommandSender, net.minecraftforge.common.capabilities.ICapabilitySerializable<net.minecraft.nbt.NBTTagCompound> {
    private static final DataParameter<Byte> FLAGS = EntityDataManager.createKey(Entity.class, DataSerializers.BYTE);
    private static final DataParameter<Integer> AIR = EntityDataManager.createKey(Entity.class, DataSerializers.VARINT);
    private static final DataParameter<String> CUSTOM_NAME = EntityDataManager.createKey(Entity.class, DataSerializers.STRING);
    private static int nextEntityID;

    public World world;
    public World field_70170_p;
    public double posX;
    public double posY;
    public double posZ;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double motionX;
    public double motionY;
    public double motionZ;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public float field_70177_z;
    public float field_70125_A;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public float width = 0.6F;
    public float height = 1.8F;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean onGround;
    public boolean isAirBorne;
    /** Set when the motion changed on the server, so it is sent to the clients. */
    public boolean velocityChanged;
    /** Set by the host's collision code when a move was stopped sideways; the stand-in's move does not collide sideways. */
    public boolean collidedHorizontally;
    public boolean isDead;
    public boolean field_70145_X;
    public float fallDistance;
    public float stepHeight = 0.6F;
    public int field_70173_aa;
    public boolean isImmuneToFire;
    public int field_71093_bK;
    public final Random rand;
    public final Random field_70146_Z;
    public final EntityDataManager dataManager;
    public final EntityDataManager field_70180_af;
    protected boolean isInWeb;
    /** Forge: while set, dropped items are collected here instead of spawned. */
    public boolean captureDrops;
    public final ArrayList<EntityItem> capturedDrops = new ArrayList<>();
    protected UUID entityUniqueID;
    private int entityId;
    private int fire;
    private boolean invulnerable;
    private AxisAlignedBB boundingBox;
    private Entity ridingEntity;
    private final List<Entity> riddenByEntities = new ArrayList<>();
    private NBTTagCompound customEntityData;
    private final Map<ResourceLocation, ICapabilityProvider> attachedCapabilities = new LinkedHashMap<>();
    private double syncedX, syncedY, syncedZ, syncedMotionX, syncedMotionY, syncedMotionZ;

    public Entity(World worldIn) {
        this.entityId = nextEntityID++;
        this.entityUniqueID = UUID.randomUUID();
        this.rand = this.field_70146_Z = new Random();
        this.world = this.field_70170_p = worldIn;
        if (worldIn != null && worldIn.provider != null) this.field_71093_bK = worldIn.provider.getDimension();
        this.dataManager = this.field_70180_af = new EntityDataManager(this);
        this.dataManager.register(FLAGS, (byte) 0);
        this.dataManager.register(AIR, 300);
        this.dataManager.register(CUSTOM_NAME, "");
        setPosition(0.0D, 0.0D, 0.0D);
        entityInit();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        AttachCapabilitiesEvent<Entity> attach = new AttachCapabilitiesEvent<Entity>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(attach);
        attachedCapabilities.putAll(attach.getCapabilities());
    }

    /** Makes each pair of field names agree: the one written since the last sync wins. */
    private void syncFields() {
        // When both names of a pair were written since the last sync, the pos or motion name wins
        // and the other write is lost; the game has one field per value, so its last write always
        // wins.
        if (posX != syncedX) field_70165_t = posX; else posX = field_70165_t;
        if (posY != syncedY) field_70163_u = posY; else posY = field_70163_u;
        if (posZ != syncedZ) field_70161_v = posZ; else posZ = field_70161_v;
        if (motionX != syncedMotionX) field_70159_w = motionX; else motionX = field_70159_w;
        if (motionY != syncedMotionY) field_70181_x = motionY; else motionY = field_70181_x;
        if (motionZ != syncedMotionZ) field_70179_y = motionZ; else motionZ = field_70179_y;
        if (posX != syncedX || posY != syncedY || posZ != syncedZ) {
            syncedX = posX;
            syncedY = posY;
            syncedZ = posZ;
            boundingBox = boxAt(posX, posY, posZ);
        }
        syncedMotionX = motionX;
        syncedMotionY = motionY;
        syncedMotionZ = motionZ;
    }

    private AxisAlignedBB boxAt(double x, double y, double z) {
        double w = field_70130_N / 2.0F;
        return new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    protected void setMotion(double x, double y, double z) {
        syncFields();
        motionX = field_70159_w = syncedMotionX = x;
        motionY = field_70181_x = syncedMotionY = y;
        motionZ = field_70179_y = syncedMotionZ = z;
    }

    // ---- the MCP names the project reads only through Kotlin property syntax ----
    public double getPrevPosX() { return field_70169_q; }
    public void setPrevPosX(double v) { field_70169_q = v; }
    public double getPrevPosY() { return field_70167_r; }
    public void setPrevPosY(double v) { field_70167_r = v; }
    public double getPrevPosZ() { return field_70166_s; }
    public void setPrevPosZ(double v) { field_70166_s = v; }
    public float getRotationYaw() { return field_70177_z; }
    public void setRotationYaw(float v) { field_70177_z = v; }
    public float getRotationPitch() { return field_70125_A; }
    public void setRotationPitch(float v) { field_70125_A = v; }
    public int getTicksExisted() { return field_70173_aa; }
    public void setTicksExisted(int v) { field_70173_aa = v; }
    public int getDimension() { return field_71093_bK; }
    public void setDimension(int v) { field_71093_bK = v; }
    // ---- the SRG names the project reads only through Kotlin property syntax ----
    public boolean getField_70122_E() { return onGround; }
    public void setField_70122_E(boolean v) { onGround = v; }
    public boolean getField_70128_L() { return isDead; }
    public void setField_70128_L(boolean v) { isDead = v; }
    public float getField_70143_R() { return fallDistance; }
    public void setField_70143_R(float v) { fallDistance = v; }
    public double getField_70142_S() { return lastTickPosX; }
    public void setField_70142_S(double v) { lastTickPosX = v; }
    public double getField_70137_T() { return lastTickPosY; }
    public void setField_70137_T(double v) { lastTickPosY = v; }
    public double getField_70136_U() { return lastTickPosZ; }
    public void setField_70136_U(double v) { lastTickPosZ = v; }
    public float getField_70126_B() { return prevRotationYaw; }
    public void setField_70126_B(float v) { prevRotationYaw = v; }
    public float getField_70127_C() { return prevRotationPitch; }
    public void setField_70127_C(float v) { prevRotationPitch = v; }
    public boolean getField_70178_ae() { return isImmuneToFire; }
    public void setField_70178_ae(boolean v) { isImmuneToFire = v; }
    public boolean getField_70160_al() { return isAirBorne; }
    public void setField_70160_al(boolean v) { isAirBorne = v; }

    protected void func_70088_a() { }
    protected void entityInit() { func_70088_a(); }

    protected void func_70037_a(NBTTagCompound compound) { }
    protected void readEntityFromNBT(NBTTagCompound compound) { func_70037_a(compound); }

    protected void func_70014_b(NBTTagCompound compound) { }
    protected void writeEntityToNBT(NBTTagCompound compound) { func_70014_b(compound); }

    public void notifyDataManagerChange(DataParameter<?> key) { }

    public EntityDataManager getDataManager() { return dataManager; }

    public int func_145782_y() { return entityId; }
    public int getEntityId() { return func_145782_y(); }
    public void setEntityId(int id) { this.entityId = id; }

    public UUID func_110124_au() { return entityUniqueID; }
    public UUID getUniqueID() { return func_110124_au(); }
    public void setUniqueId(UUID id) { this.entityUniqueID = id; }
    public String getCachedUniqueIdString() { return entityUniqueID.toString(); }

    public void func_70029_a(World worldIn) {
        this.world = this.field_70170_p = worldIn;
    }
    public void setWorld(World worldIn) { func_70029_a(worldIn); }

    public World func_130014_f_() { return world; }
    public World getEntityWorld() { return func_130014_f_(); }

    public MinecraftServer func_184102_h() { return world == null ? null : world.getMinecraftServer(); }
    public MinecraftServer getServer() { return func_184102_h(); }

    public Entity getCommandSenderEntity() { return this; }

    public boolean func_70003_b(int permLevel, String commandName) { return false; }
    public boolean canUseCommand(int permLevel, String commandName) { return func_70003_b(permLevel, commandName); }

    public void func_145747_a(ITextComponent component) { }
    public void sendMessage(ITextComponent component) { func_145747_a(component); }

    public String func_70005_c_() {
        if (hasCustomName()) return getCustomNameTag();
        String key = EntityList.getEntityString(this);
        // The game returns this key translated; this stub returns the key itself, such as
        // entity.generic.name for a type with no registered name.
        return "entity." + (key == null ? "generic" : key) + ".name";
    }
    public String getName() { return func_70005_c_(); }

    public ITextComponent func_145748_c_() { return new TextComponentString(getName()); }
    public ITextComponent getDisplayName() { return func_145748_c_(); }

    public String func_95999_t() { return dataManager.get(CUSTOM_NAME); }
    public String getCustomNameTag() { return func_95999_t(); }
    public void func_96094_a(String name) { dataManager.set(CUSTOM_NAME, name); }
    public void setCustomNameTag(String name) { func_96094_a(name); }
    public boolean func_145818_k_() { return !dataManager.get(CUSTOM_NAME).isEmpty(); }
    public boolean hasCustomName() { return func_145818_k_(); }

    // ---- position, rotation, size ----
    protected void setSize(float w, float h) {
        // When the width grows, the game keeps the box's minimum corner and then pushes the entity
        // back through move; this stub always rebuilds the box centred on the position.
        this.width = this.field_70130_N = w;
        this.height = this.field_70131_O = h;
        syncFields();
        this.boundingBox = boxAt(posX, posY, posZ);
    }

    protected void setRotation(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public void func_70107_b(double x, double y, double z) {
        syncFields();
        posX = field_70165_t = syncedX = x;
        posY = field_70163_u = syncedY = y;
        posZ = field_70161_v = syncedZ = z;
        boundingBox = boxAt(x, y, z);
    }
    public void setPosition(double x, double y, double z) { func_70107_b(x, y, z); }

    /**
     * The game clamps x and z to plus or minus 3.0E7 and pitch to -90..90, and wraps yaw by 360;
     * this stub stores every value as given.
     */
    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        setPrevPos(x, y, z);
        setPosition(x, y, z);
        field_70177_z = prevRotationYaw = yaw;
        field_70125_A = prevRotationPitch = pitch;
    }
    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) { func_70080_a(x, y, z, yaw, pitch); }

    protected void setPrevPos(double x, double y, double z) {
        field_70169_q = lastTickPosX = x;
        field_70167_r = lastTickPosY = y;
        field_70166_s = lastTickPosZ = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { func_70080_a(x, y, z, yaw, pitch); }
    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) { func_70012_b(x, y, z, yaw, pitch); }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) { setLocationAndAngles(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, yaw, pitch); }
    public void moveToBlockPosAndAngles(BlockPos pos, float yaw, float pitch) { func_174828_a(pos, yaw, pitch); }

    public void func_70634_a(double x, double y, double z) { setLocationAndAngles(x, y, z, field_70177_z, field_70125_A); }
    public void setPositionAndUpdate(double x, double y, double z) { func_70634_a(x, y, z); }

    public void func_82149_j(Entity other) {
        other.syncFields();
        setLocationAndAngles(other.posX, other.posY, other.posZ, other.field_70177_z, other.field_70125_A);
    }
    public void copyLocationAndAnglesFrom(Entity other) { func_82149_j(other); }

    public BlockPos func_180425_c() { syncFields(); return new BlockPos(posX, posY + 0.5D, posZ); }
    public BlockPos getPosition() { return func_180425_c(); }

    public Vec3d func_174791_d() { syncFields(); return new Vec3d(posX, posY, posZ); }
    public Vec3d getPositionVector() { return func_174791_d(); }

    /**
     * The game interpolates between the previous and current position when partialTicks is below
     * 1; this stub ignores partialTicks and always uses the current position.
     */
    public Vec3d getPositionEyes(float partialTicks) { syncFields(); return new Vec3d(posX, posY + getEyeHeight(), posZ); }

    /** The unit vector the entity looks along, from its yaw and pitch. */
    public Vec3d getLookVec() {
        double yaw = Math.toRadians(-field_70177_z) - Math.PI;
        double pitch = Math.toRadians(-field_70125_A);
        double horizontal = -Math.cos(pitch);
        return new Vec3d(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public EnumFacing func_174811_aO() { return EnumFacing.getHorizontal((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }
    public EnumFacing getHorizontalFacing() { return func_174811_aO(); }

    public AxisAlignedBB func_174813_aQ() { syncFields(); return boundingBox; }
    public AxisAlignedBB getEntityBoundingBox() { return func_174813_aQ(); }
    public void setEntityBoundingBox(AxisAlignedBB box) { syncFields(); this.boundingBox = box; }
    public AxisAlignedBB getCollisionBoundingBox() { return null; }
    public float getCollisionBorderSize() { return 0.0F; }

    public float func_70047_e() { return field_70131_O * 0.85F; }
    public float getEyeHeight() { return func_70047_e(); }

    public double func_70092_e(double x, double y, double z) {
        syncFields();
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double getDistanceSq(double x, double y, double z) { return func_70092_e(x, y, z); }

    public double func_70011_f(double x, double y, double z) { return Math.sqrt(getDistanceSq(x, y, z)); }
    public double getDistance(double x, double y, double z) { return func_70011_f(x, y, z); }

    public double func_174818_b(BlockPos pos) { return getDistanceSq(pos.getX(), pos.getY(), pos.getZ()); }
    public double getDistanceSq(BlockPos pos) { return func_174818_b(pos); }

    public double func_70068_e(Entity other) { other.syncFields(); return getDistanceSq(other.posX, other.posY, other.posZ); }
    public double getDistanceSqToEntity(Entity other) { return func_70068_e(other); }
    public double getDistanceSq(Entity other) { return func_70068_e(other); }
    public float getDistance(Entity other) { return (float) Math.sqrt(func_70068_e(other)); }
    public float getDistanceToEntity(Entity other) { return getDistance(other); }

    public void addVelocity(double x, double y, double z) {
        syncFields();
        setMotion(motionX + x, motionY + y, motionZ + z);
        isAirBorne = true;
    }

    /**
     * Moves by the given amounts as far as the collision boxes of the blocks (each block's own) and
     * of collidable entities let it, along Y, then X, then Z; then the blocks the entity's box
     * touches are told it collided with them.
     */
    public void move(MoverType type, double x, double y, double z) {
        syncFields();
        if (field_70145_X || world == null) {
            setPosition(posX + x, posY + y, posZ + z);
            return;
        }
        if (isInWeb) {
            isInWeb = false;
            x *= 0.25D;
            y *= 0.05D;
            z *= 0.25D;
            setMotion(0.0D, 0.0D, 0.0D);
        }
        double wantedX = x, wantedY = y, wantedZ = z;
        AxisAlignedBB box = getEntityBoundingBox();
        List<AxisAlignedBB> obstacles = world.getCollisionBoxes(this, box.expand(x, y, z));
        for (AxisAlignedBB obstacle : obstacles) y = obstacle.calculateYOffset(box, y);
        box = box.offset(0.0D, y, 0.0D);
        for (AxisAlignedBB obstacle : obstacles) x = obstacle.calculateXOffset(box, x);
        box = box.offset(x, 0.0D, 0.0D);
        for (AxisAlignedBB obstacle : obstacles) z = obstacle.calculateZOffset(box, z);
        // The game's move also steps up by stepHeight when blocked sideways, keeps sneaking
        // players from walking off edges and plays step sounds; this stub does none of these, so
        // stepHeight is never read.
        setPosition(posX + x, posY + y, posZ + z);
        collidedHorizontally = wantedX != x || wantedZ != z;
        onGround = wantedY != y && wantedY < 0.0D;
        BlockPos below = new BlockPos(posX, posY - 0.2D, posZ);
        IBlockState stateBelow = world.getBlockState(below);
        updateFallState(y, onGround, stateBelow, below);
        if (wantedX != x || wantedZ != z) setMotion(wantedX != x ? 0.0D : motionX, motionY, wantedZ != z ? 0.0D : motionZ);
        if (wantedY != y) stateBelow.getBlock().onLanded(world, this);
        doBlockCollisions();
    }

    /** Tells each block whose space the entity's box is in that the entity collided with it. */
    protected void doBlockCollisions() {
        AxisAlignedBB box = getEntityBoundingBox();
        BlockPos min = new BlockPos(box.minX + 0.001D, box.minY + 0.001D, box.minZ + 0.001D);
        BlockPos max = new BlockPos(box.maxX - 0.001D, box.maxY - 0.001D, box.maxZ - 0.001D);
        for (BlockPos pos : BlockPos.getAllInBox(min, max)) {
            IBlockState state = world.getBlockState(pos);
            state.getBlock().onEntityCollidedWithBlock(world, pos, state, this);
        }
    }

    // ---- ticking ----
    public void func_70071_h_() { onEntityUpdate(); }
    public void onUpdate() { func_70071_h_(); }

    /** Once a tick: remembers the previous position, counts fire down, removes entities far below the world. */
    public void onEntityUpdate() {
        syncFields();
        setPrevPos(posX, posY, posZ);
        prevRotationYaw = field_70177_z;
        prevRotationPitch = field_70125_A;
        // On the client the game sets fire to 0 each tick and writes flag 0 only on the server;
        // this stub leaves client fire unchanged and, below, writes flag 0 on both sides.
        if (world != null && !world.isRemote && fire > 0) {
            if (isImmuneToFire) {
                fire = Math.max(fire - 4, 0);
            } else {
                if (fire % 20 == 0) attackEntityFrom(DamageSource.ON_FIRE, 1.0F);
                --fire;
            }
        }
        if (isInWater()) extinguish();
        if (posY < -64.0D) outOfWorld();
        setFlag(0, fire > 0);
        isInWeb = false;
        ++field_70173_aa;
    }

    protected void outOfWorld() { setDead(); }

    public void func_70106_y() { isDead = true; }
    public void setDead() { func_70106_y(); }

    public boolean func_70089_S() { return !isDead; }
    public boolean isEntityAlive() { return func_70089_S(); }

    // ---- flags ----
    protected boolean getFlag(int flag) { return (dataManager.get(FLAGS) & 1 << flag) != 0; }

    protected void setFlag(int flag, boolean set) {
        byte b = dataManager.get(FLAGS);
        dataManager.set(FLAGS, (byte) (set ? b | 1 << flag : b & ~(1 << flag)));
    }

    public boolean func_70093_af() { return getFlag(1); }
    public boolean isSneaking() { return func_70093_af(); }
    public void func_70095_a(boolean sneaking) { setFlag(1, sneaking); }
    public void setSneaking(boolean sneaking) { func_70095_a(sneaking); }
    public boolean func_70051_ag() { return getFlag(3); }
    public boolean isSprinting() { return func_70051_ag(); }
    public void func_70031_b(boolean sprinting) { setFlag(3, sprinting); }
    public void setSprinting(boolean sprinting) { func_70031_b(sprinting); }
    public boolean func_82150_aj() { return getFlag(5); }
    public boolean isInvisible() { return func_82150_aj(); }
    public void func_82142_c(boolean invisible) { setFlag(5, invisible); }
    public void setInvisible(boolean invisible) { func_82142_c(invisible); }
    public int getAir() { return dataManager.get(AIR); }
    public void func_70050_g(int air) { dataManager.set(AIR, air); }
    public void setAir(int air) { func_70050_g(air); }

    public boolean func_70027_ad() { return !isImmuneToFire && (fire > 0 || world != null && world.isRemote && getFlag(0)); }
    public boolean isBurning() { return func_70027_ad(); }
    /**
     * The game shortens the time for a living entity by its fire protection; this stub does not,
     * so setFire(3) always asks for at least 60 ticks.
     */
    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }
    public void setFire(int seconds) { func_70015_d(seconds); }
    public void func_70066_B() { fire = 0; }
    public void extinguish() { func_70066_B(); }

    public boolean func_70090_H() {
        // The game reads a flag that its water handling sets when the entity's box, shrunk
        // slightly, overlaps water; this stub checks only the material of the block at the
        // entity's feet.
        return world != null && world.getBlockState(new BlockPos(posX, posY, posZ)).getMaterial() == Material.WATER;
    }
    public boolean isInWater() { return func_70090_H(); }
    public boolean func_70026_G() { return isInWater() || world != null && world.isRainingAt(getPosition()); }
    public boolean isWet() { return func_70026_G(); }

    public void func_70110_aj() { isInWeb = true; fallDistance = 0.0F; }
    public void setInWeb() { func_70110_aj(); }

    /**
     * Empty here; the game marks the entity as in a portal and records the portal's position, or
     * restarts the cooldown while one is running.
     */
    public void func_181015_d(BlockPos pos) { }
    public void setPortal(BlockPos pos) { func_181015_d(pos); }

    public boolean func_184222_aU() { return true; }
    public boolean isNonBoss() { return func_184222_aU(); }
    public boolean func_145773_az() { return false; }
    public boolean doesEntityNotTriggerPressurePlate() { return func_145773_az(); }
    public boolean canBeCollidedWith() { return false; }
    public boolean canBePushed() { return false; }
    public void setEntityInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean getIsInvulnerable() { return invulnerable; }

    public boolean func_180431_b(DamageSource source) { return invulnerable && source != DamageSource.OUT_OF_WORLD && !source.isCreativePlayer(); }
    public boolean isEntityInvulnerable(DamageSource source) { return func_180431_b(source); }

    /**
     * The game sets velocityChanged whenever the entity is not invulnerable to the source; this
     * stub changes nothing and never consults isEntityInvulnerable.
     */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public boolean attackEntityFrom(DamageSource source, float amount) { return func_70097_a(source, amount); }

    public void func_180430_e(float distance, float damageMultiplier) {
        for (Entity passenger : riddenByEntities) passenger.fall(distance, damageMultiplier);
    }
    public void fall(float distance, float damageMultiplier) { func_180430_e(distance, damageMultiplier); }

    protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {
        if (onGroundIn) {
            // The game calls onFallenUpon on the block landed on, which by default calls fall, so
            // blocks can change fall damage; this stub calls fall directly and ignores state and
            // pos.
            if (fallDistance > 0.0F) fall(fallDistance, 1.0F);
            fallDistance = 0.0F;
        } else if (y < 0.0D) {
            fallDistance = (float) (fallDistance - y);
        }
    }
    protected void updateFallState(double y, boolean onGroundIn, IBlockState state, BlockPos pos) { func_184231_a(y, onGroundIn, state, pos); }

    public int func_82143_as() { return 3; }
    public int getMaxFallHeight() { return func_82143_as(); }

    public void func_70103_a(byte id) { }
    public void handleStatusUpdate(byte id) { func_70103_a(id); }

    /** A right click on this entity; true when it was used. */
    public boolean func_184230_a(EntityPlayer player, net.minecraft.util.EnumHand hand) { return false; }
    public boolean processInitialInteract(EntityPlayer player, net.minecraft.util.EnumHand hand) { return func_184230_a(player, hand); }

    public void func_70100_b_(EntityPlayer player) { }
    public void onCollideWithPlayer(EntityPlayer player) { func_70100_b_(player); }

    // ---- sound (no output) ----
    protected void func_180429_a(BlockPos pos, Block block) { }
    protected void playStepSound(BlockPos pos, Block block) { func_180429_a(pos, block); }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { }
    public void playSound(SoundEvent sound, float volume, float pitch) { func_184185_a(sound, volume, pitch); }
    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }
    public SoundCategory getSoundCategory() { return func_184176_by(); }

    // ---- drops ----
    public EntityItem func_145778_a(Item item, int size, float offsetY) { return entityDropItem(new ItemStack(item, size, 0), offsetY); }
    public EntityItem dropItemWithOffset(Item item, int size, float offsetY) { return func_145778_a(item, size, offsetY); }
    public EntityItem dropItem(Item item, int size) { return dropItemWithOffset(item, size, 0.0F); }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.isEmpty() || world == null) return null;
        syncFields();
        EntityItem item = new EntityItem(world, posX, posY + offsetY, posZ, stack);
        item.setDefaultPickupDelay();
        if (captureDrops) capturedDrops.add(item);
        else world.spawnEntity(item);
        return item;
    }
    public EntityItem entityDropItem(ItemStack stack, float offsetY) { return func_70099_a(stack, offsetY); }

    // ---- riding ----
    public boolean startRiding(Entity entity) {
        // The game dismounts a riding entity first and then mounts it; it also refuses a mount
        // that rides this entity and asks canBeRidden, canFitPassenger and a Forge event. This
        // stub refuses whenever the entity is already riding and checks only for itself.
        if (entity == this || ridingEntity != null) return false;
        ridingEntity = entity;
        entity.riddenByEntities.add(this);
        return true;
    }

    public void dismountRidingEntity() {
        if (ridingEntity != null) {
            ridingEntity.riddenByEntities.remove(this);
            ridingEntity = null;
        }
    }

    public void removePassengers() {
        for (Entity passenger : new ArrayList<>(riddenByEntities)) passenger.dismountRidingEntity();
    }

    public Entity func_184187_bx() { return ridingEntity; }
    public Entity getRidingEntity() { return func_184187_bx(); }
    public List<Entity> func_184188_bt() { return riddenByEntities; }
    public List<Entity> getPassengers() { return func_184188_bt(); }
    public boolean func_184218_aH() { return ridingEntity != null; }
    public boolean isRiding() { return func_184218_aH(); }
    public boolean isBeingRidden() { return !riddenByEntities.isEmpty(); }

    /** Moves this entity into the world of the given dimension, where the teleporter places it. */
    public Entity changeDimension(int dimensionIn, ITeleporter teleporter) {
        if (world == null || world.isRemote || isDead) return null;
        MinecraftServer server = getServer();
        WorldServer target = server == null ? null : server.getWorld(dimensionIn);
        if (target == null) return null;
        // The game makes a new entity in the target world, copies this one's data into it, kills
        // this one and returns the copy; this stub moves this same object, so references to it
        // stay valid.
        dismountRidingEntity();
        removePassengers();
        world.removeEntity(this);
        isDead = false;
        field_71093_bK = dimensionIn;
        setWorld(target);
        teleporter.placeEntity(target, this, field_70177_z);
        target.spawnEntity(this);
        return this;
    }

    // ---- NBT ----
    /** Forge's per-entity NBT, saved with the entity. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        syncFields();
        // Unlike the game, this stub writes no Passengers list and no scoreboard Tags, so a saved
        // mount loses its riders.
        compound.setTag("Pos", doubles(posX, posY, posZ));
        compound.setTag("Motion", doubles(motionX, motionY, motionZ));
        NBTTagList rotation = new NBTTagList();
        rotation.appendTag(new NBTTagFloat(field_70177_z));
        rotation.appendTag(new NBTTagFloat(field_70125_A));
        compound.setTag("Rotation", rotation);
        compound.setFloat("FallDistance", fallDistance);
        compound.setShort("Fire", (short) fire);
        compound.setShort("Air", (short) getAir());
        compound.setBoolean("OnGround", onGround);
        compound.setInteger("Dimension", field_71093_bK);
        compound.setBoolean("Invulnerable", invulnerable);
        compound.setUniqueId("UUID", entityUniqueID);
        if (hasCustomName()) compound.setString("CustomName", getCustomNameTag());
        if (customEntityData != null) compound.setTag("ForgeData", customEntityData);
        NBTTagCompound caps = new NBTTagCompound();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : attachedCapabilities.entrySet()) {
            if (e.getValue() instanceof INBTSerializable) caps.setTag(e.getKey().toString(), ((INBTSerializable<?>) e.getValue()).serializeNBT());
        }
        if (caps.getSize() > 0) compound.setTag("ForgeCaps", caps);
        writeEntityToNBT(compound);
        return compound;
    }
    public NBTTagCompound writeToNBT(NBTTagCompound compound) { return func_189511_e(compound); }

    /** Writes the entity with its registry id, unless it is dead. */
    public boolean writeToNBTOptional(NBTTagCompound compound) {
        ResourceLocation key = EntityList.getKey(this);
        // The game also returns false while the entity is riding, because its mount saves it as a
        // passenger; this stub writes riding entities too.
        if (isDead || key == null) return false;
        compound.setString("id", key.toString());
        writeToNBT(compound);
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void readFromNBT(NBTTagCompound compound) {
        NBTTagList pos = compound.getTagList("Pos", 6);
        NBTTagList motion = compound.getTagList("Motion", 6);
        NBTTagList rotation = compound.getTagList("Rotation", 5);
        // The game sets to zero any loaded motion component larger than 10 in size; this stub
        // keeps it.
        if (motion.tagCount() == 3) setMotion(motion.getDoubleAt(0), motion.getDoubleAt(1), motion.getDoubleAt(2));
        if (pos.tagCount() == 3) {
            setPosition(pos.getDoubleAt(0), pos.getDoubleAt(1), pos.getDoubleAt(2));
            setPrevPos(posX, posY, posZ);
        }
        if (rotation.tagCount() == 2) {
            field_70177_z = prevRotationYaw = rotation.getFloatAt(0);
            field_70125_A = prevRotationPitch = rotation.getFloatAt(1);
        }
        fallDistance = compound.getFloat("FallDistance");
        fire = compound.getShort("Fire");
        if (compound.hasKey("Air")) setAir(compound.getShort("Air"));
        onGround = compound.getBoolean("OnGround");
        if (compound.hasKey("Dimension")) field_71093_bK = compound.getInteger("Dimension");
        invulnerable = compound.getBoolean("Invulnerable");
        if (compound.hasUniqueId("UUID")) entityUniqueID = compound.getUniqueId("UUID");
        if (compound.hasKey("CustomName", 8)) setCustomNameTag(compound.getString("CustomName"));
        if (compound.hasKey("ForgeData")) customEntityData = compound.getCompoundTag("ForgeData");
        if (compound.hasKey("ForgeCaps")) {
            NBTTagCompound caps = compound.getCompoundTag("ForgeCaps");
            for (Map.Entry<ResourceLocation, ICapabilityProvider> e : attachedCapabilities.entrySet()) {
                String key = e.getKey().toString();
                if (e.getValue() instanceof INBTSerializable && caps.hasKey(key)) ((INBTSerializable) e.getValue()).deserializeNBT(caps.getTag(key));
            }
        }
        readEntityFromNBT(compound);
    }

    private static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double v : values) list.appendTag(new NBTTagDouble(v));
        return list;
    }

    // ---- Forge capabilities: providers attached under a key ----
    public void addCapability(ResourceLocation key, ICapabilityProvider provider) { attachedCapabilities.put(key, provider); }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : attachedCapabilities.values()) if (provider.hasCapability(capability, facing)) return true;
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : attachedCapabilities.values()) {
            T value = provider.getCapability(capability, facing);
            if (value != null) return value;
        }
        return null;
    }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound compound = new NBTTagCompound();
        ResourceLocation key = EntityList.getKey(this);
        if (key != null) compound.setString("id", key.toString());
        return writeToNBT(compound);
    }

    public void deserializeNBT(NBTTagCompound nbt) { readFromNBT(nbt); }

    @Override
    public boolean equals(Object o) { return o instanceof Entity && ((Entity) o).entityId == entityId; }

    @Override
    public int hashCode() { return entityId; }

    @Override
    public String toString() {
        syncFields();
        return getClass().getSimpleName() + "['" + getName() + "'/" + entityId + ", x=" + posX + ", y=" + posY + ", z=" + posZ + "]";
    }
}
