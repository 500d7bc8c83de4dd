// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.MobSpawnerBaseLogic.
package net.minecraft.tileentity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** What a spawner spawns: its entity id, kept in "SpawnData". */
public abstract class MobSpawnerBaseLogic {
    private ResourceLocation entityId;
    private int spawnDelay = 20;
    private final int minSpawnDelay = 200;
    private final int maxSpawnDelay = 800;
    private final int spawnCount = 4;
    private final int maxNearbyEntities = 6;
    private final int activatingRangeFromPlayer = 16;
    private final int spawnRange = 4;

    public void func_190894_a(ResourceLocation id) { entityId = id; }
    public void setEntityId(ResourceLocation id) { func_190894_a(id); }
    public ResourceLocation getEntityId() { return entityId; }

    public abstract World getSpawnerWorld();
    public abstract BlockPos getSpawnerPosition();

    /** A player near: once its delay has run out, up to four of its entity appear around it. */
    public void updateSpawner() {
        World world = getSpawnerWorld();
        BlockPos pos = getSpawnerPosition();
        if (world.isRemote || world.getClosestPlayer(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, activatingRangeFromPlayer, false) == null) return;
        if (spawnDelay == -1) resetTimer();
        if (spawnDelay > 0) {
            --spawnDelay;
            return;
        }
        boolean spawned = false;
        for (int i = 0; i < spawnCount; ++i) {
            double x = pos.getX() + (world.rand.nextDouble() - world.rand.nextDouble()) * spawnRange + 0.5D;
            double y = pos.getY() + world.rand.nextInt(3) - 1;
            double z = pos.getZ() + (world.rand.nextDouble() - world.rand.nextDouble()) * spawnRange + 0.5D;
            Entity entity = entityId == null ? null : EntityList.createEntityByIDFromName(entityId, world);
            if (entity == null) return;
            AxisAlignedBB near = new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).grow(spawnRange);
            if (world.getEntitiesWithinAABB(entity.getClass(), near).size() >= maxNearbyEntities) {
                resetTimer();
                return;
            }
            entity.setLocationAndAngles(x, y, z, world.rand.nextFloat() * 360.0F, 0.0F);
            EntityLiving living = entity instanceof EntityLiving ? (EntityLiving) entity : null;
            if (living == null || living.getCanSpawnHere() && living.isNotColliding()) {
                if (living != null) living.onInitialSpawn(world.getDifficultyForLocation(new BlockPos(entity)), null);
                world.spawnEntity(entity);
                world.playEvent(2004, pos, 0);
                spawned = true;
            }
        }
        if (spawned) resetTimer();
    }

    private void resetTimer() {
        spawnDelay = minSpawnDelay + getSpawnerWorld().rand.nextInt(maxSpawnDelay - minSpawnDelay);
    }

    /**
     * Reads only Delay and the entity id, unlike the game, which also reads the spawn potentials,
     * the delay range, spawn count, nearby limit and both ranges; this stub keeps those fixed in
     * its fields.
     */
    public void readFromNBT(NBTTagCompound nbt) {
        spawnDelay = nbt.getShort("Delay");
        NBTTagCompound data = nbt.getCompoundTag("SpawnData");
        entityId = data.hasKey("id", 8) ? new ResourceLocation(data.getString("id")) : null;
    }

    /**
     * Writes only Delay and SpawnData's id; the game's spawner also writes its delay range,
     * counts, ranges and spawn potentials.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.setShort("Delay", (short) spawnDelay);
        NBTTagCompound data = new NBTTagCompound();
        if (entityId != null) data.setString("id", entityId.toString());
        nbt.setTag("SpawnData", data);
        return nbt;
    }
}
