// Stand-in for the host's API (written from the project's callers): net.minecraft.world.WorldServer.
package net.minecraft.world;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.village.VillageCollection;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;

/**
 * A server's world of one dimension. With a save directory its world data, loot tables and
 * structure templates are read from (and data saved to) there; without one they live in memory.
 */
public class WorldServer extends World implements net.minecraft.util.IThreadListener {
    private final MinecraftServer server;
    private final File saveDir;
    private TemplateManager templateManager;
    /** The server's function manager: the game's commands functions are not part of the stand-in. */
    private Object functionManager;

    public WorldServer(MinecraftServer server, @Nullable File saveDir, WorldInfo info, int dimensionId) {
        super(info, net.minecraftforge.common.DimensionManager.createProviderFor(dimensionId), false);
        this.server = server;
        this.saveDir = saveDir;
        this.saveHandler = saveDir == null ? null : new net.minecraft.world.storage.SaveHandler(saveDir);
        net.minecraftforge.common.DimensionManager.setWorld(dimensionId, this);
    }

    public WorldServer(MinecraftServer server, WorldInfo info, int dimensionId) { this(server, null, info, dimensionId); }

    /** Sets up the world's data (villages, loot tables, templates), blocks and Forge chunk tickets once it is constructed. */
    public World init() {
        File dataDir = saveDir == null ? null : new File(saveDir, provider.getDimension() == 0 ? "data" : "DIM" + provider.getDimension() + "/data");
        mapStorage = new MapStorage(dataDir);
        VillageCollection villages = (VillageCollection) mapStorage.getOrLoadData(VillageCollection.class, "villages");
        if (villages == null) {
            villages = new VillageCollection(this);
            mapStorage.setData("villages", villages);
        } else {
            villages.setWorldsForAll(this);
        }
        villageCollection = villages;
        lootTable = new LootTableManager(saveDir == null ? null : new File(saveDir, "data/loot_tables"));
        templateManager = saveHandler == null ? new TemplateManager(null) : saveHandler.getStructureTemplateManager();
        loadBlocks();
        net.minecraftforge.common.ForgeChunkManager.loadWorld(this);
        // Another dimension is set up as the host's WorldServerMulti is, without the rest of the
        // overworld's own init.
        if (provider.getDimension() != 0) return this;
        functionManager = new Object();
        return this;
    }

    /**
     * One tick of the world, then of its blocks at random. When every player in it is fully asleep,
     * the night passes first: the time goes on to the next morning and they wake.
     */
    @Override
    public void tick() {
        if (!playerEntities.isEmpty() && playerEntities.stream().allMatch(EntityPlayer::isPlayerFullyAsleep)) {
            if (getGameRules().getBoolean("doDaylightCycle")) setWorldTime((getWorldTime() / 24000L + 1L) * 24000L);
            for (EntityPlayer player : playerEntities) player.wakeUpPlayer(false, false, true);
        }
        super.tick();
        updateBlocks();
    }

    /**
     * The host ticks randomTickSpeed positions picked at random in each 16x16x16 section: each
     * block that ticks at random is ticked with that chance in 4096. In rain, the top block of
     * each column where the biome has rain is rained on with a chance of 1 in 4096 (the host's 1
     * in 16 for a column picked among a chunk's 256).
     */
    protected void updateBlocks() {
        int speed = getGameRules().getInt("randomTickSpeed");
        boolean raining = isRaining();
        List<BlockPos> rainedOn = new ArrayList<BlockPos>();
        List<BlockPos> ticked = new ArrayList<BlockPos>();
        for (Map.Entry<BlockPos, IBlockState> entry : blocks.entrySet()) {
            if (raining && rand.nextInt(4096) == 0) rainedOn.add(entry.getKey());
            if (speed > 0 && entry.getValue().getBlock().getTickRandomly() && rand.nextInt(4096) < speed) ticked.add(entry.getKey());
        }
        for (BlockPos pos : rainedOn) {
            if (isRainedOn(pos) && getBiome(pos).canRain()) getBlockState(pos).getBlock().fillWithRain(this, pos);
        }
        for (BlockPos pos : ticked) {
            IBlockState state = getBlockState(pos);
            if (state.getBlock().getTickRandomly()) state.getBlock().randomTick(this, pos, state, rand);
        }
    }

    /** Whether pos is the column's top block for rain: nothing above it stops movement or is liquid. */
    private boolean isRainedOn(BlockPos pos) {
        for (BlockPos at = pos.up(); at.getY() < 256; at = at.up()) {
            net.minecraft.block.material.Material material = getBlockState(at).getMaterial();
            if (material.blocksMovement() || material.isLiquid()) return false;
        }
        return true;
    }

    /** Saves the world's data, its blocks with their tile entities, and Forge's chunk tickets. */
    public void saveAllChunks() {
        mapStorage.saveAllData();
        File dir = getChunkSaveLocation();
        if (dir == null) return;
        NBTTagList states = new NBTTagList();
        for (Map.Entry<BlockPos, IBlockState> entry : blocks.entrySet()) {
            NBTTagCompound block = NBTUtil.createPosTag(entry.getKey());
            block.setInteger("State", net.minecraft.block.Block.getStateId(entry.getValue()));
            states.appendTag(block);
        }
        NBTTagList tiles = new NBTTagList();
        for (TileEntity tile : loadedTileEntityList) if (!tile.isInvalid()) tiles.appendTag(tile.writeToNBT(new NBTTagCompound()));
        NBTTagCompound saved = new NBTTagCompound();
        saved.setTag("Blocks", states);
        saved.setTag("TileEntities", tiles);
        try {
            dir.mkdirs();
            CompressedStreamTools.safeWrite(saved, new File(dir, "blocks.dat"));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        net.minecraftforge.common.ForgeChunkManager.saveWorld(this);
    }

    /** The blocks and tile entities saved in the world's folder, set back without their neighbours being told. */
    private void loadBlocks() {
        File file = getChunkSaveLocation() == null ? null : new File(getChunkSaveLocation(), "blocks.dat");
        if (file == null || !file.exists()) return;
        NBTTagCompound saved;
        try {
            saved = CompressedStreamTools.read(file);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        NBTTagList states = saved.getTagList("Blocks", 10);
        for (int i = 0; i < states.tagCount(); i++) {
            NBTTagCompound block = states.getCompoundTagAt(i);
            blocks.put(NBTUtil.getPosFromTag(block), net.minecraft.block.Block.getStateById(block.getInteger("State")));
        }
        NBTTagList tiles = saved.getTagList("TileEntities", 10);
        for (int i = 0; i < tiles.tagCount(); i++) {
            TileEntity tile = TileEntity.create(this, tiles.getCompoundTagAt(i));
            if (tile != null) setTileEntity(tile.getPos(), tile);
        }
    }

    /** The folder the dimension's blocks are saved in (Forge's name); null for a world kept in memory. */
    @Nullable
    public File getChunkSaveLocation() {
        if (saveDir == null) return null;
        return provider.getDimension() == 0 ? saveDir : new File(saveDir, "DIM" + provider.getDimension());
    }

    @Override public MinecraftServer func_73046_m() { return server; }

    public TemplateManager func_184163_y() {
        if (templateManager == null) templateManager = new TemplateManager(null);
        return templateManager;
    }
    public TemplateManager getStructureTemplateManager() { return func_184163_y(); }

    @Override
    public LootTableManager func_184146_ak() {
        if (lootTable == null) lootTable = new LootTableManager(null);
        return lootTable;
    }

    @Nullable
    public Entity func_175733_a(UUID uuid) {
        for (Entity entity : loadedEntityList) {
            if (uuid.equals(entity.getUniqueID())) return entity;
        }
        return null;
    }
    @Nullable public Entity getEntityFromUuid(UUID uuid) { return func_175733_a(uuid); }

    /** Particles a server would send to the players near them: there are no clients here. */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) {}
    public void spawnParticle(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) { func_175739_a(type, x, y, z, count, dx, dy, dz, speed, params); }
    public void spawnParticle(EnumParticleTypes type, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) {}
    public void spawnParticle(EntityPlayerMP player, EnumParticleTypes type, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) {}
}
