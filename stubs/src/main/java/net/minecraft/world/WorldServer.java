// Stand-in for the host's API (written from the project's callers): net.minecraft.world.WorldServer.
package net.minecraft.world;

import java.io.File;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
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

    /** Sets up the world's data (villages, loot tables, templates) once it is constructed. */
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
        // Another dimension is set up as the host's WorldServerMulti is, without the rest of the
        // overworld's own init.
        if (provider.getDimension() != 0) return this;
        functionManager = new Object();
        return this;
    }

    public void saveAllChunks() { mapStorage.saveAllData(); }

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
