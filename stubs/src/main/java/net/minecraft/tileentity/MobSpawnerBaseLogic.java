// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.MobSpawnerBaseLogic.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** What a spawner spawns: its entity id, kept in "SpawnData". */
public abstract class MobSpawnerBaseLogic {
    private ResourceLocation entityId;
    private int spawnDelay = 20;

    public void func_190894_a(ResourceLocation id) { entityId = id; }
    public void setEntityId(ResourceLocation id) { func_190894_a(id); }
    public ResourceLocation getEntityId() { return entityId; }

    public abstract World getSpawnerWorld();
    public abstract BlockPos getSpawnerPosition();

    public void readFromNBT(NBTTagCompound nbt) {
        spawnDelay = nbt.getShort("Delay");
        NBTTagCompound data = nbt.getCompoundTag("SpawnData");
        entityId = data.hasKey("id", 8) ? new ResourceLocation(data.getString("id")) : null;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.setShort("Delay", (short) spawnDelay);
        NBTTagCompound data = new NBTTagCompound();
        if (entityId != null) data.setString("id", entityId.toString());
        nbt.setTag("SpawnData", data);
        return nbt;
    }
}
