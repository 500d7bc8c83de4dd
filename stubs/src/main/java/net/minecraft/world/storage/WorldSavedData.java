// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.WorldSavedData.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

/** Data a world keeps by name, saved through NBT by its MapStorage when marked dirty. */
public abstract class WorldSavedData {
    public final String mapName;
    private boolean dirty;

    public WorldSavedData(String name) { this.mapName = name; }

    public abstract void readFromNBT(NBTTagCompound nbt);
    public abstract NBTTagCompound writeToNBT(NBTTagCompound compound);

    public void markDirty() { setDirty(true); }
    public void setDirty(boolean dirty) { this.dirty = dirty; }
    public boolean isDirty() { return dirty; }
}
