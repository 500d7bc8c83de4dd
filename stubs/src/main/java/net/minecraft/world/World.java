// Stand-in for the host's API (written from the project's callers): net.minecraft.world.World.
package net.minecraft.world;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.village.VillageCollection;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;

/**
 * A world: block states by position (air elsewhere), tile entities, entities, scheduled block
 * updates, time and weather. Sounds, particles and render updates do nothing (no client here).
 */
public abstract class World implements IBlockAccess, net.minecraftforge.common.capabilities.ICapabilityProvider {
    private static final float[] MOON_PHASE_FACTORS = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    public final boolean isRemote;
    public final boolean field_72995_K;
    public final Random rand = new Random();
    public final Random field_73012_v = rand;
    public final WorldProvider provider;
    public final WorldProvider field_73011_w;
    public final List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
    public final List<EntityPlayer> field_73010_i = playerEntities;
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    public final List<Entity> weatherEffects = new ArrayList<Entity>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<TileEntity>();
    public final List<TileEntity> tickableTileEntities = new ArrayList<TileEntity>();
    public boolean restoringBlockSnapshots;
    public boolean captureBlockSnapshots;

    protected WorldInfo worldInfo;
    @Nullable protected net.minecraft.world.storage.ISaveHandler saveHandler;
    protected MapStorage mapStorage;
    protected VillageCollection villageCollection;
    protected LootTableManager lootTable;

    protected final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private final Map<Integer, Entity> entitiesById = new LinkedHashMap<Integer, Entity>();
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final TreeSet<ScheduledUpdate> scheduledUpdates = new TreeSet<ScheduledUpdate>();
    private long nextUpdateId;
    private boolean processingLoadedTiles;
    private int skylightSubtracted;
    private final java.util.Collection<net.minecraftforge.common.capabilities.ICapabilityProvider> capabilities;

    protected World(WorldInfo info, WorldProvider provider, boolean client) {
        this.worldInfo = info;
        this.provider = provider;
        this.field_73011_w = provider;
        this.isRemote = client;
        this.field_72995_K = client;
        this.mapStorage = new MapStorage(null);
        provider.setWorld(this);
        this.capabilities = net.minecraftforge.event.ForgeEventFactory.gatherCapabilities(World.class, this).values();
        this.skylightSubtracted = calculateSkylightSubtracted(1.0F);
    }

    // ---- capabilities (attached through Forge's AttachCapabilitiesEvent) ----

    @Override
    public boolean hasCapability(net.minecraftforge.common.capabilities.Capability<?> capability, @Nullable EnumFacing facing) {
        for (net.minecraftforge.common.capabilities.ICapabilityProvider provider : capabilities) if (provider.hasCapability(capability, facing)) return true;
        return false;
    }

    @Override
    @Nullable
    public <T> T getCapability(net.minecraftforge.common.capabilities.Capability<T> capability, @Nullable EnumFacing facing) {
        for (net.minecraftforge.common.capabilities.ICapabilityProvider provider : capabilities) {
            T value = provider.getCapability(capability, facing);
            if (value != null) return value;
        }
        return null;
    }

    // ---- blocks ----

    public static boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < 0 || pos.getY() >= 256; }
    public static boolean isValid(BlockPos pos) { return !isOutsideBuildHeight(pos) && pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000; }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }
    @Override public IBlockState getBlockState(BlockPos pos) { return func_180495_p(pos); }

    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = getBlockState(pos);
        return state.getBlock().isAir(state, this, pos);
    }
    public boolean isAirBlock(BlockPos pos) { return func_175623_d(pos); }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return setBlockState(pos, state, 3); }
    public boolean setBlockState(BlockPos pos, IBlockState state) { return func_175656_a(pos, state); }

    /**
     * Flags: 1 notifies the neighbours, 2 sends the change to clients, 16 skips observers. The old
     * block's breakBlock and the new block's onBlockAdded run (on a server) when the block changes.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        if (!isValid(pos)) return false;
        BlockPos key = pos.toImmutable();
        Block newBlock = newState.getBlock();
        TileEntity oldTile = tileEntities.get(key);
        boolean notify = (flags & 1) != 0;
        boolean send = (flags & 2) != 0;
        IBlockState oldState = getBlockState(key);
        if (oldState == newState) return false;
        Block oldBlock = oldState.getBlock();
        if (newBlock == Blocks.AIR) blocks.remove(key);
        else blocks.put(key, newState);
        if (!isRemote && oldBlock != newBlock) oldBlock.breakBlock(this, key, oldState);
        if (oldTile != null && tileEntities.get(key) == oldTile && oldTile.shouldRefresh(this, key, oldState, newState)) removeTileEntity(key);
        if (getBlockState(key).getBlock() != newBlock) return false;
        if (!isRemote && oldBlock != newBlock) newBlock.onBlockAdded(this, key, newState);
        if (newBlock.hasTileEntity(newState)) {
            TileEntity tile = tileEntities.get(key);
            if (tile == null) setTileEntity(key, newBlock.createTileEntity(this, newState));
            else tile.updateContainingBlockInfo();
        }
        if (send) notifyBlockUpdate(key, oldState, newState, flags);
        if (!isRemote && notify) {
            // Observers are never notified in this stub, so flag 16 changes nothing; Minecraft
            // updates observing blocks on a change unless flag 16 is set.
            notifyNeighborsRespectDebug(key, oldBlock, true);
            if (newState.hasComparatorInputOverride()) updateComparatorOutputLevel(key, newBlock);
        }
        return true;
    }
    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) { return func_180501_a(pos, state, flags); }

    public boolean func_175698_g(BlockPos pos) { return setBlockState(pos, Blocks.AIR.getDefaultState(), 3); }
    public boolean setBlockToAir(BlockPos pos) { return func_175698_g(pos); }

    /** Replaces the block with air, dropping its items when asked; plays its break effect (a no-op here). */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = getBlockState(pos);
        Block block = state.getBlock();
        if (block.isAir(state, this, pos)) return false;
        playEvent(2001, pos, Block.getStateId(state));
        if (dropBlock) block.dropBlockAsItem(this, pos, state, 0);
        return setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return func_175655_b(pos, dropBlock); }

    public boolean isSideSolid(BlockPos pos, EnumFacing side) { return isSideSolid(pos, side, false); }
    public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean fallback) {
        if (!isValid(pos)) return fallback;
        return getBlockState(pos).isSideSolid(this, pos, side);
    }

    public boolean isBlockFullCube(BlockPos pos) {
        AxisAlignedBB box = getBlockState(pos).getCollisionBoundingBox(this, pos);
        return box != null && box.getAverageEdgeLength() >= 1.0D;
    }

    /** The highest position with a block that stops movement or is liquid (leaves excluded), starting above it. */
    public BlockPos func_175672_r(BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            BlockPos at = new BlockPos(pos.getX(), y, pos.getZ());
            IBlockState state = getBlockState(at);
            net.minecraft.block.material.Material material = state.getMaterial();
            if ((material.blocksMovement() || material.isLiquid()) && material != net.minecraft.block.material.Material.LEAVES) return at.up();
        }
        return new BlockPos(pos.getX(), 0, pos.getZ());
    }
    public BlockPos getTopSolidOrLiquidBlock(BlockPos pos) { return func_175672_r(pos); }

    /** One above the highest non-air block of the column (0 for an empty one). */
    public int func_189649_b(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            // Any stored block counts, including one that lets light through such as glass;
            // Minecraft reads the chunk heightmap, which only counts blocks that dim light.
            if (blocks.containsKey(new BlockPos(x, y, z))) return y + 1;
        }
        return 0;
    }
    public int getHeight(int x, int z) { return func_189649_b(x, z); }
    public BlockPos getHeight(BlockPos pos) { return new BlockPos(pos.getX(), getHeight(pos.getX(), pos.getZ()), pos.getZ()); }
    public int func_72800_K() { return 256; }
    public int getHeight() { return func_72800_K(); }
    public int getActualHeight() { return provider.hasSkyLight() ? 256 : 128; }
    public int getSeaLevel() { return 63; }

    public boolean canSeeSky(BlockPos pos) {
        for (BlockPos at = pos.up(); at.getY() < 256; at = at.up()) {
            if (getBlockState(at).getLightOpacity(this, at) > 0) return false;
        }
        return true;
    }

    /**
     * Any valid position counts as loaded and the radius is ignored, so nothing here ever reads as
     * unloaded; Minecraft checks that the chunks covering the radius are loaded.
     */
    public boolean func_175697_a(BlockPos center, int radius) { return isValid(center); }
    public boolean isAreaLoaded(BlockPos center, int radius) { return func_175697_a(center, radius); }
    public boolean isBlockLoaded(BlockPos pos) { return isValid(pos); }

    public boolean func_72953_d(AxisAlignedBB box) {
        for (BlockPos pos : positionsIn(box)) {
            if (getBlockState(pos).getMaterial().isLiquid()) return true;
        }
        return false;
    }
    public boolean containsAnyLiquid(AxisAlignedBB box) { return func_72953_d(box); }

    private static Iterable<BlockPos> positionsIn(AxisAlignedBB box) {
        return BlockPos.getAllInBox(new BlockPos(MathHelper.floor(box.minX), MathHelper.floor(box.minY), MathHelper.floor(box.minZ)),
                new BlockPos(MathHelper.ceil(box.maxX) - 1, MathHelper.ceil(box.maxY) - 1, MathHelper.ceil(box.maxZ) - 1));
    }

    /** Collision boxes of the blocks in the box, and the bounding boxes of the other entities there that can be collided with. */
    public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
        for (BlockPos pos : positionsIn(box.grow(1.0D))) {
            IBlockState state = blocks.get(pos);
            if (state != null) state.addCollisionBoxToList(this, pos, box, boxes, entity, false);
        }
        if (entity != null) {
            for (Entity other : getEntitiesWithinAABBExcludingEntity(entity, box.grow(0.25D))) {
                if (other != entity.getRidingEntity() && other.getRidingEntity() != entity) {
                    AxisAlignedBB otherBox = other.getCollisionBoundingBox();
                    if (otherBox != null && otherBox.intersects(box)) boxes.add(otherBox);
                }
            }
        }
        return boxes;
    }
    public List<AxisAlignedBB> getCollisionBoxes(@Nullable Entity entity, AxisAlignedBB box) { return func_184144_a(entity, box); }

    public RayTraceResult rayTraceBlocks(Vec3d start, Vec3d end) { return rayTraceBlocks(start, end, false, false, false); }
    public RayTraceResult rayTraceBlocks(Vec3d start, Vec3d end, boolean stopOnLiquid) { return rayTraceBlocks(start, end, stopOnLiquid, false, false); }

    /** Walks the blocks the segment passes through, in order, and returns the first hit of a block's box. */
    public RayTraceResult rayTraceBlocks(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double dx = end.x - start.x, dy = end.y - start.y, dz = end.z - start.z;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Samples the segment eight times per block of length (a 2-block ray gives 16 steps, 17
        // points) instead of stepping face to face as Minecraft does, so a block the line only
        // clips between two samples can be missed; returnLastUncollidableBlock is ignored and a
        // miss always gives null.
        int steps = Math.max(1, (int) Math.ceil(length * 8));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos(start.x + dx * t, start.y + dy * t, start.z + dz * t);
            if (pos.equals(last)) continue;
            last = pos;
            IBlockState state = getBlockState(pos);
            boolean liquid = state.getMaterial().isLiquid();
            if (state.getBlock().isAir(state, this, pos) || liquid && !stopOnLiquid) continue;
            if (ignoreBlockWithoutBoundingBox && !liquid && state.getCollisionBoundingBox(this, pos) == null) continue;
            AxisAlignedBB box = state.getBoundingBox(this, pos);
            RayTraceResult hit = box == null ? null : box.offset(pos).calculateIntercept(start, end);
            if (hit != null) return new RayTraceResult(hit.hitVec, hit.sideHit, pos);
        }
        return null;
    }

    // ---- redstone and neighbours ----

    public int getStrongPower(BlockPos pos) {
        int power = 0;
        for (EnumFacing facing : EnumFacing.values()) {
            power = Math.max(power, getBlockState(pos.offset(facing)).getStrongPower(this, pos.offset(facing), facing));
            if (power >= 15) break;
        }
        return power;
    }

    public int getRedstonePower(BlockPos pos, EnumFacing facing) {
        IBlockState state = getBlockState(pos);
        return state.isNormalCube() ? getStrongPower(pos) : state.getWeakPower(this, pos, facing);
    }

    public boolean func_175640_z(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.values()) {
            if (getRedstonePower(pos.offset(facing), facing) > 0) return true;
        }
        return false;
    }
    public boolean isBlockPowered(BlockPos pos) { return func_175640_z(pos); }

    public int isBlockIndirectlyGettingPowered(BlockPos pos) {
        int power = 0;
        for (EnumFacing facing : EnumFacing.values()) power = Math.max(power, getRedstonePower(pos.offset(facing), facing));
        return power;
    }

    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        // updateObservers is ignored and no Forge neighbour-notify event is posted; in Minecraft
        // with Forge that event can cancel the notice, and observers are updated when the flag is
        // true.
        for (EnumFacing facing : EnumFacing.values()) neighborChanged(pos.offset(facing), block, pos);
    }
    public void notifyNeighborsOfStateChange(BlockPos pos, Block block, boolean updateObservers) { func_175685_c(pos, block, updateObservers); }

    public void func_175722_b(BlockPos pos, Block block, boolean updateObservers) { notifyNeighborsOfStateChange(pos, block, updateObservers); }
    public void notifyNeighborsRespectDebug(BlockPos pos, Block block, boolean updateObservers) { func_175722_b(pos, block, updateObservers); }

    /** Tells the block at pos that its neighbour at fromPos changed. */
    public void neighborChanged(BlockPos pos, Block changedBlock, BlockPos fromPos) {
        if (isRemote || !isValid(pos)) return;
        getBlockState(pos).neighborChanged(this, pos, changedBlock, fromPos);
    }

    public void func_175666_e(BlockPos pos, Block block) {
        for (EnumFacing facing : EnumFacing.HORIZONTALS) {
            BlockPos side = pos.offset(facing);
            // Only the four horizontal neighbours hear of it; Minecraft with Forge also passes
            // through a neighbour that is a normal cube to the block behind it when that block
            // takes weak changes.
            getBlockState(side).getBlock().onNeighborChange(this, side, pos);
        }
    }
    public void updateComparatorOutputLevel(BlockPos pos, Block block) { func_175666_e(pos, block); }

    /** Sends a block change to clients: there are none in the stand-in. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {}
    public void notifyBlockUpdate(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) { func_184138_a(pos, oldState, newState, flags); }

    public void func_175704_b(BlockPos from, BlockPos to) {}
    public void markBlockRangeForRenderUpdate(BlockPos from, BlockPos to) { func_175704_b(from, to); }
    public void markChunkDirty(BlockPos pos, TileEntity unused) { getChunk(pos).markDirty(); }

    public boolean addBlockEvent(BlockPos pos, Block block, int id, int param) {
        IBlockState state = getBlockState(pos);
        return state.getBlock() == block && state.onBlockEventReceived(this, pos, id, param);
    }

    // ---- scheduled updates ----

    public void func_175684_a(BlockPos pos, Block block, int delay) { scheduleBlockUpdate(pos, block, delay, 0); }
    public void scheduleUpdate(BlockPos pos, Block block, int delay) { func_175684_a(pos, block, delay); }

    public void scheduleBlockUpdate(BlockPos pos, Block block, int delay, int priority) {
        ScheduledUpdate update = new ScheduledUpdate(pos.toImmutable(), block, getTotalWorldTime() + delay, priority, nextUpdateId++);
        for (ScheduledUpdate other : scheduledUpdates) {
            if (other.pos.equals(update.pos) && other.block == block) return;
        }
        scheduledUpdates.add(update);
    }

    public boolean isUpdateScheduled(BlockPos pos, Block block) {
        for (ScheduledUpdate update : scheduledUpdates) {
            if (update.pos.equals(pos) && update.block == block) return true;
        }
        return false;
    }

    /** Runs the scheduled updates that are due, where the block is still the one they were scheduled for. */
    protected void tickUpdates() {
        long now = getTotalWorldTime();
        List<ScheduledUpdate> due = new ArrayList<ScheduledUpdate>();
        for (Iterator<ScheduledUpdate> it = scheduledUpdates.iterator(); it.hasNext(); ) {
            ScheduledUpdate update = it.next();
            // Every due update runs in this one tick; Minecraft's server caps a tick at 65536
            // updates and leaves the rest for later ticks.
            if (update.time > now) break;
            it.remove();
            due.add(update);
        }
        for (ScheduledUpdate update : due) {
            IBlockState state = getBlockState(update.pos);
            if (state.getBlock() == update.block) update.block.updateTick(this, update.pos, state, rand);
        }
    }

    private static final class ScheduledUpdate implements Comparable<ScheduledUpdate> {
        final BlockPos pos;
        final Block block;
        final long time;
        final int priority;
        final long id;

        ScheduledUpdate(BlockPos pos, Block block, long time, int priority, long id) {
            this.pos = pos; this.block = block; this.time = time; this.priority = priority; this.id = id;
        }

        @Override public int compareTo(ScheduledUpdate o) {
            if (time != o.time) return time < o.time ? -1 : 1;
            if (priority != o.priority) return priority - o.priority;
            return Long.compare(id, o.id);
        }
    }

    // ---- tile entities ----

    /** The tile entity at pos; a block that has one and lacks it gets it created here. */
    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        if (!isValid(pos)) return null;
        TileEntity tile = tileEntities.get(pos);
        if (tile != null && tile.isInvalid()) {
            tileEntities.remove(pos);
            tile = null;
        }
        if (tile == null) {
            IBlockState state = getBlockState(pos);
            if (state.getBlock().hasTileEntity(state)) {
                tile = state.getBlock().createTileEntity(this, state);
                if (tile != null) setTileEntity(pos, tile);
            }
        }
        return tile;
    }
    @Override @Nullable public TileEntity getTileEntity(BlockPos pos) { return func_175625_s(pos); }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity tile) {
        if (tile == null || !isValid(pos)) return;
        BlockPos key = pos.toImmutable();
        TileEntity old = tileEntities.get(key);
        if (old != null && old != tile) removeTileEntity(key);
        tile.setWorld(this);
        tile.setPos(key);
        tile.validate();
        tileEntities.put(key, tile);
        if (!loadedTileEntityList.contains(tile)) {
            loadedTileEntityList.add(tile);
            if (tile instanceof ITickable) tickableTileEntities.add(tile);
        }
        tile.onLoad();
    }
    public void setTileEntity(BlockPos pos, @Nullable TileEntity tile) { func_175690_a(pos, tile); }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tileEntities.remove(pos);
        if (tile != null) {
            tile.invalidate();
            if (!processingLoadedTiles) {
                loadedTileEntityList.remove(tile);
                tickableTileEntities.remove(tile);
            }
        }
    }
    public void removeTileEntity(BlockPos pos) { func_175713_t(pos); }

    public boolean addTileEntity(TileEntity tile) {
        setTileEntity(tile.getPos(), tile);
        return true;
    }

    // ---- entities ----

    /** Adds the entity (and a player to the player list); refused when a Forge join listener cancels it. */
    public boolean func_72838_d(Entity entity) {
        // restoringBlockSnapshots is never read here; Forge's World refuses dropped items while
        // block snapshots are being restored.
        if (entity == null || entity.isDead && !(entity instanceof EntityPlayer)) return false;
        if (entitiesById.get(entity.getEntityId()) == entity) return false;
        entity.setWorld(this);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entity, this))) return false;
        if (entity instanceof EntityPlayer) {
            playerEntities.add((EntityPlayer) entity);
            updateAllPlayersSleepingFlag();
        }
        entitiesById.put(entity.getEntityId(), entity);
        loadedEntityList.add(entity);
        return true;
    }
    public boolean spawnEntity(Entity entity) { return func_72838_d(entity); }

    public void func_72900_e(Entity entity) {
        // Passengers and mount stay attached and the entity leaves the lists at once; Minecraft
        // first removes its passengers and dismounts it, and drops a non-player from the loaded
        // list during the next updateEntities.
        entity.setDead();
        if (entity instanceof EntityPlayer) {
            playerEntities.remove(entity);
            updateAllPlayersSleepingFlag();
        }
        removeEntityDangerously(entity);
    }
    public void removeEntity(Entity entity) { func_72900_e(entity); }

    public void removeEntityDangerously(Entity entity) {
        if (entitiesById.get(entity.getEntityId()) == entity) entitiesById.remove(entity.getEntityId());
        loadedEntityList.remove(entity);
        playerEntities.remove(entity);
    }

    public void updateAllPlayersSleepingFlag() {}

    public boolean func_72942_c(Entity entity) {
        entity.setWorld(this);
        weatherEffects.add(entity);
        return true;
    }
    public boolean addWeatherEffect(Entity entity) { return func_72942_c(entity); }

    @Nullable public Entity func_73045_a(int id) { return entitiesById.get(id); }
    @Nullable public Entity getEntityByID(int id) { return func_73045_a(id); }

    @Nullable
    public EntityPlayer func_152378_a(UUID uuid) {
        for (EntityPlayer player : playerEntities) {
            if (uuid.equals(player.getUniqueID())) return player;
        }
        return null;
    }
    @Nullable public EntityPlayer getPlayerEntityByUUID(UUID uuid) { return func_152378_a(uuid); }

    @Nullable
    public EntityPlayer getPlayerEntityByName(String name) {
        for (EntityPlayer player : playerEntities) {
            if (name.equals(player.getName())) return player;
        }
        return null;
    }

    @Nullable
    public EntityPlayer getClosestPlayer(double x, double y, double z, double distance, boolean spectator) {
        EntityPlayer closest = null;
        double best = -1.0D;
        for (EntityPlayer player : playerEntities) {
            // Here a true spectator flag lets spectators in; in Minecraft true selects only
            // players that mobs can target (no spectators, no creative players), while false skips
            // spectators as here.
            if (!spectator && player.isSpectator()) continue;
            double d = player.getDistanceSq(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    @Nullable
    public EntityPlayer getClosestPlayerToEntity(Entity entity, double distance) {
        return getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance, false);
    }

    public List<Entity> func_72839_b(@Nullable Entity exclude, AxisAlignedBB box) { return getEntitiesInAABBexcluding(exclude, box, null); }
    public List<Entity> getEntitiesWithinAABBExcludingEntity(@Nullable Entity exclude, AxisAlignedBB box) { return func_72839_b(exclude, box); }

    public List<Entity> getEntitiesInAABBexcluding(@Nullable Entity exclude, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<Entity>();
        for (Entity entity : new ArrayList<Entity>(loadedEntityList)) {
            if (entity != exclude && entity.getEntityBoundingBox().intersects(box) && (filter == null || filter.apply(entity))) list.add(entity);
        }
        return list;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) { return getEntitiesWithinAABB(clazz, box, null); }
    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB box) { return func_72872_a(clazz, box); }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (Entity entity : new ArrayList<Entity>(loadedEntityList)) {
            if (clazz.isInstance(entity) && entity.getEntityBoundingBox().intersects(box)) {
                T t = clazz.cast(entity);
                if (filter == null || filter.apply(t)) list.add(t);
            }
        }
        return list;
    }
    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) { return func_175647_a(clazz, box, filter); }

    public <T extends Entity> List<T> getEntities(Class<? extends T> clazz, Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (Entity entity : loadedEntityList) {
            if (clazz.isInstance(entity) && filter.apply(clazz.cast(entity))) list.add(clazz.cast(entity));
        }
        return list;
    }

    public <T extends Entity> List<T> getPlayers(Class<? extends T> clazz, Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (EntityPlayer player : playerEntities) {
            if (clazz.isInstance(player) && filter.apply(clazz.cast(player))) list.add(clazz.cast(player));
        }
        return list;
    }

    @Nullable
    public <T extends Entity> T func_72857_a(Class<? extends T> clazz, AxisAlignedBB box, T closestTo) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T entity : getEntitiesWithinAABB(clazz, box)) {
            if (entity == closestTo) continue;
            double d = closestTo.getDistanceSq(entity);
            if (d <= best) {
                nearest = entity;
                best = d;
            }
        }
        return nearest;
    }
    @Nullable public <T extends Entity> T findNearestEntityWithinAABB(Class<? extends T> clazz, AxisAlignedBB box, T closestTo) { return func_72857_a(clazz, box, closestTo); }

    public boolean func_72855_b(AxisAlignedBB box) { return checkNoEntityCollision(box, null); }
    public boolean checkNoEntityCollision(AxisAlignedBB box) { return func_72855_b(box); }

    public boolean checkNoEntityCollision(AxisAlignedBB box, @Nullable Entity exclude) {
        for (Entity entity : getEntitiesWithinAABBExcludingEntity(null, box)) {
            if (!entity.isDead && entity.canBeCollidedWith() && entity != exclude && (exclude == null || entity.getRidingEntity() != exclude && exclude.getRidingEntity() != entity)) return false;
        }
        return true;
    }

    /** A status byte for the entity: handled by the entity itself on a client; a server would send it on. */
    public void func_72960_a(Entity entity, byte state) {
        if (isRemote) entity.handleStatusUpdate(state);
    }
    public void setEntityState(Entity entity, byte state) { func_72960_a(entity, state); }

    public Explosion func_72876_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) {
        return newExplosion(entity, x, y, z, strength, false, damagesTerrain);
    }
    public Explosion createExplosion(@Nullable Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) { return func_72876_a(entity, x, y, z, strength, damagesTerrain); }

    public Explosion newExplosion(@Nullable Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
        Explosion explosion = new Explosion(this, entity, x, y, z, strength, causesFire, damagesTerrain);
        if (net.minecraftforge.event.ForgeEventFactory.onExplosionStart(this, explosion)) return explosion;
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        return explosion;
    }

    // ---- time, weather, world data ----

    public WorldInfo func_72912_H() { return worldInfo; }
    public WorldInfo getWorldInfo() { return func_72912_H(); }
    public GameRules func_82736_K() { return worldInfo.getGameRulesInstance(); }
    public GameRules getGameRules() { return func_82736_K(); }
    public long func_72905_C() { return worldInfo.getSeed(); }
    public long getSeed() { return func_72905_C(); }
    public long func_82737_E() { return worldInfo.getWorldTotalTime(); }
    public long getTotalWorldTime() { return func_82737_E(); }
    public long func_72820_D() { return worldInfo.getWorldTime(); }
    public long getWorldTime() { return func_72820_D(); }
    public void setWorldTime(long time) { worldInfo.setWorldTime(time); }
    public BlockPos getSpawnPoint() { return worldInfo.getSpawn(); }
    public void setSpawnPoint(BlockPos pos) { worldInfo.setSpawn(pos); }
    public EnumDifficulty func_175659_aa() { return worldInfo.getDifficulty(); }
    public EnumDifficulty getDifficulty() { return func_175659_aa(); }
    /** Where the world is saved; null for a world kept only in memory. */
    @Nullable public net.minecraft.world.storage.ISaveHandler getSaveHandler() { return saveHandler; }
    public MapStorage getMapStorage() { return mapStorage; }
    /**
     * Same store as getMapStorage, so per-dimension data and data shared by all dimensions land
     * together; Minecraft keeps a separate per-world store.
     */
    public MapStorage getPerWorldStorage() { return mapStorage; }
    public VillageCollection getVillageCollection() { return villageCollection; }
    public DimensionType getDimensionType() { return provider.getDimensionType(); }

    @Nullable public MinecraftServer func_73046_m() { return null; }
    @Nullable public MinecraftServer getMinecraftServer() { return func_73046_m(); }

    public LootTableManager func_184146_ak() {
        if (lootTable == null) lootTable = new LootTableManager(null);
        return lootTable;
    }
    public LootTableManager getLootTableManager() { return func_184146_ak(); }

    public DifficultyInstance func_175649_E(BlockPos pos) {
        // The inhabited time is always 0 here; Minecraft passes the time players have spent in the
        // chunk, which raises local difficulty.
        return new DifficultyInstance(getDifficulty(), getWorldTime(), 0L, getCurrentMoonPhaseFactor());
    }
    public DifficultyInstance getDifficultyForLocation(BlockPos pos) { return func_175649_E(pos); }

    public boolean func_72935_r() { return provider.isDaytime(); }
    public boolean isDaytime() { return func_72935_r(); }
    public int getMoonPhase() { return provider.getMoonPhase(getWorldTime()); }
    public float getCurrentMoonPhaseFactor() { return MOON_PHASE_FACTORS[getMoonPhase()]; }

    /** How far daylight is lowered (0 by day, up to 11 at night), as the last tick worked it out. */
    public int getSkylightSubtracted() { return skylightSubtracted; }
    public void setSkylightSubtracted(int value) { skylightSubtracted = value; }

    /**
     * Sunlight falls from 0 around noon (tick 6000) to 11 around midnight, following the sun's
     * height (day is while it is below 4: ticks 23460 to 12540); rain and thunder darken it further.
     */
    public int calculateSkylightSubtracted(float partialTicks) {
        double sunHeight = Math.cos(Math.floorMod(getWorldTime() - 6000L, 24000L) / 24000.0D * 2.0D * Math.PI);
        float dark = MathHelper.clamp((float) (0.22D - sunHeight), 0.0F, 1.0F);
        // partialTicks is unused and rain and thunder darken in full at once; Minecraft scales by
        // rain and thunder strengths that fade in and out. Noon (time 6000): sunHeight 1, dark 0,
        // result 0. Midnight (18000): sunHeight -1, dark 1, result 11. Noon in rain: light 0.6875,
        // (1 - 0.6875) * 11 = 3.4, result 3.
        float light = (1.0F - dark) * (isRaining() ? 0.6875F : 1.0F) * (isThundering() ? 0.6875F : 1.0F);
        return (int) ((1.0F - light) * 11.0F);
    }

    /** Sky light: full where the sky is open. Block light: the brightest light-giving block around, less one per block of distance. */
    public int getLightFor(EnumSkyBlock type, BlockPos pos) {
        if (!isValid(pos)) return type.defaultLightValue;
        // No light is stored or spread: sky light is only 15 or 0, with no fall-off under an
        // overhang, and block light passes through walls, from a scan of every stored block;
        // Minecraft propagates both by block opacity. A block of light 14 three blocks away gives
        // 11 here.
        if (type == EnumSkyBlock.SKY) return provider.hasSkyLight() && canSeeSky(pos) ? 15 : 0;
        int light = 0;
        for (Map.Entry<BlockPos, IBlockState> entry : new ArrayList<Map.Entry<BlockPos, IBlockState>>(blocks.entrySet())) {
            BlockPos at = entry.getKey();
            int dist = Math.abs(at.getX() - pos.getX()) + Math.abs(at.getY() - pos.getY()) + Math.abs(at.getZ() - pos.getZ());
            if (dist < 15) light = Math.max(light, entry.getValue().getLightValue(this, at) - dist);
        }
        return light;
    }

    /** The light at pos: the daylight (less the time of day's darkening) or the block light, whichever is brighter. */
    public int func_175671_l(BlockPos pos) {
        return Math.max(getLightFor(EnumSkyBlock.SKY, pos) - getSkylightSubtracted(), getLightFor(EnumSkyBlock.BLOCK, pos));
    }
    public int getLightFromNeighbors(BlockPos pos) { return func_175671_l(pos); }
    public int getLight(BlockPos pos) { return getLightFromNeighbors(pos); }

    public boolean func_72896_J() { return worldInfo.isRaining(); }
    public boolean isRaining() { return func_72896_J(); }
    /**
     * Both read the stored flags directly; Minecraft checks the fading rain strength (above 0.2)
     * and thunder strength (above 0.9), so its weather starts and stops gradually.
     */
    public boolean func_72911_I() { return worldInfo.isRaining() && worldInfo.isThundering(); }
    public boolean isThundering() { return func_72911_I(); }

    public boolean isRainingAt(BlockPos pos) {
        if (!isRaining() || !canSeeSky(pos)) return false;
        Biome biome = getBiome(pos);
        return !biome.getEnableSnow() && biome.canRain();
    }

    public Random func_72843_D(int a, int b, int c) {
        long seed = a * 341873128712L + b * 132897987541L + getSeed() + c;
        rand.setSeed(seed);
        return rand;
    }
    public Random setRandomSeed(int a, int b, int c) { return func_72843_D(a, b, c); }

    // ---- chunks and biomes ----

    public Chunk func_72964_e(int x, int z) {
        long key = ChunkPos.asLong(x, z);
        Chunk chunk = chunks.get(key);
        // Chunks are made on first request and kept, so isChunkGeneratedAt is true only after some
        // call has asked for that chunk; Minecraft loads or generates them through its chunk
        // provider.
        if (chunk == null) chunks.put(key, chunk = new Chunk(this, x, z));
        return chunk;
    }
    public Chunk getChunkFromChunkCoords(int x, int z) { return func_72964_e(x, z); }
    public Chunk getChunk(int x, int z) { return func_72964_e(x, z); }
    public Chunk func_175726_f(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    public Chunk getChunkFromBlockCoords(BlockPos pos) { return func_175726_f(pos); }
    public Chunk getChunk(BlockPos pos) { return func_175726_f(pos); }
    public boolean isChunkGeneratedAt(int x, int z) { return chunks.containsKey(ChunkPos.asLong(x, z)); }

    public BiomeProvider func_72959_q() { return provider.getBiomeProvider(); }
    public BiomeProvider getBiomeProvider() { return func_72959_q(); }
    public Biome func_180494_b(BlockPos pos) { return getBiomeForCoordsBody(pos); }
    public Biome getBiome(BlockPos pos) { return func_180494_b(pos); }
    public Biome getBiomeForCoordsBody(BlockPos pos) { return getChunk(pos).getBiome(pos, getBiomeProvider()); }

    // ---- effects (a client's work: nothing happens here) ----

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {}
    public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) { func_175688_a(type, x, y, z, dx, dy, dz, params); }
    public void spawnParticle(EnumParticleTypes type, boolean ignoreRange, double x, double y, double z, double dx, double dy, double dz, int... params) {}
    public void spawnAlwaysVisibleParticle(int id, double x, double y, double z, double dx, double dy, double dz, int... params) {}

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void playSound(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { func_184133_a(player, pos, sound, category, volume, pitch); }
    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void playSound(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { func_184148_a(player, x, y, z, sound, category, volume, pitch); }
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {}
    public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) { func_184134_a(x, y, z, sound, category, volume, pitch, distanceDelay); }

    public void func_175718_b(int type, BlockPos pos, int data) { playEvent(null, type, pos, data); }
    public void playEvent(int type, BlockPos pos, int data) { func_175718_b(type, pos, data); }
    public void playEvent(@Nullable EntityPlayer player, int type, BlockPos pos, int data) {}
    public void playBroadcastSound(int id, BlockPos pos, int data) {}
    public void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress) {}

    public boolean func_175660_a(EntityPlayer player, BlockPos pos) { return true; }
    public boolean isBlockModifiable(EntityPlayer player, BlockPos pos) { return func_175660_a(player, pos); }

    @Nullable
    public BlockPos findNearestStructure(String name, BlockPos pos, boolean findUnexplored) { return null; }

    // ---- ticking ----

    /** One world tick: time, weather, due block updates. */
    public void tick() {
        worldInfo.setWorldTotalTime(worldInfo.getWorldTotalTime() + 1);
        if (getGameRules().getBoolean("doDaylightCycle")) worldInfo.setWorldTime(worldInfo.getWorldTime() + 1);
        updateWeather();
        skylightSubtracted = calculateSkylightSubtracted(1.0F);
        if (!isRemote) tickUpdates();
    }

    /** Raining and thundering each run on a timer, and flip when it runs out. */
    protected void updateWeather() {
        // The clear-weather timer is never read, so a clear spell set through it has no effect
        // here; Minecraft counts it down and holds rain and thunder off meanwhile.
        if (!provider.hasSkyLight() || isRemote || !getGameRules().getBoolean("doWeatherCycle")) return;
        int thunderTime = worldInfo.getThunderTime();
        if (thunderTime <= 0) {
            worldInfo.setThunderTime(worldInfo.isThundering() ? rand.nextInt(12000) + 3600 : rand.nextInt(168000) + 12000);
        } else if (--thunderTime <= 0) {
            worldInfo.setThunderTime(0);
            worldInfo.setThundering(!worldInfo.isThundering());
        } else {
            worldInfo.setThunderTime(thunderTime);
        }
        int rainTime = worldInfo.getRainTime();
        if (rainTime <= 0) {
            // A timer at 1 drops to 0 and flips the weather; the next tick sees 0 and draws a new
            // length, for rain that has just begun 12000 to 23999 ticks.
            worldInfo.setRainTime(worldInfo.isRaining() ? rand.nextInt(12000) + 12000 : rand.nextInt(168000) + 12000);
        } else if (--rainTime <= 0) {
            worldInfo.setRainTime(0);
            worldInfo.setRaining(!worldInfo.isRaining());
        } else {
            worldInfo.setRainTime(rainTime);
        }
    }

    /** Ticks the weather effects, the entities (removing the dead) and the tickable tile entities. */
    public void updateEntities() {
        for (Entity effect : new ArrayList<Entity>(weatherEffects)) {
            effect.onUpdate();
            if (effect.isDead) weatherEffects.remove(effect);
        }
        for (Entity entity : new ArrayList<Entity>(loadedEntityList)) {
            if (!entity.isDead && !entity.isRiding()) updateEntity(entity);
            if (entity.isDead) removeEntityDangerously(entity);
        }
        processingLoadedTiles = true;
        for (TileEntity tile : new ArrayList<TileEntity>(tickableTileEntities)) {
            if (!tile.isInvalid() && tile.hasWorld()) ((ITickable) tile).update();
        }
        processingLoadedTiles = false;
        for (Iterator<TileEntity> it = loadedTileEntityList.iterator(); it.hasNext(); ) {
            TileEntity tile = it.next();
            if (tile.isInvalid()) {
                it.remove();
                tickableTileEntities.remove(tile);
            }
        }
    }

    /** One tick of an entity (and of its passengers). */
    public void updateEntity(Entity entity) {
        entity.lastTickPosX = entity.posX;
        entity.lastTickPosY = entity.posY;
        entity.lastTickPosZ = entity.posZ;
        // Passengers get onUpdate here too; Minecraft calls updateRidden for a riding entity and
        // advances ticksExisted, which this stub never does.
        entity.onUpdate();
        for (Entity passenger : entity.getPassengers()) {
            if (!passenger.isDead && passenger.getRidingEntity() == entity) updateEntity(passenger);
        }
    }
}
