// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.MapStorage.
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** Keeps WorldSavedData by name; loads each from and saves it to "<dir>/<name>.dat" (no files without a dir). */
public class MapStorage {
    private final File dataDir;
    private final Map<String, WorldSavedData> loaded = new HashMap<String, WorldSavedData>();

    public MapStorage(File dataDir) { this.dataDir = dataDir; }

    public WorldSavedData getOrLoadData(Class<? extends WorldSavedData> clazz, String name) {
        WorldSavedData data = loaded.get(name);
        if (data != null) return data;
        File file = fileFor(name);
        if (file == null || !file.exists()) return null;
        try {
            data = clazz.getConstructor(String.class).newInstance(name);
            FileInputStream in = new FileInputStream(file);
            try {
                data.readFromNBT(CompressedStreamTools.readCompressed(in).getCompoundTag("data"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Minecraft logs a failed load and carries on, while this stub throws.
            throw new RuntimeException("Could not load world data " + name, e);
        }
        loaded.put(name, data);
        return data;
    }

    /**
     * No null check here; Minecraft throws on null data.
     */
    public void setData(String name, WorldSavedData data) { loaded.put(name, data); }

    public void saveAllData() {
        for (WorldSavedData data : loaded.values()) {
            if (data.isDirty()) {
                saveData(data);
                data.setDirty(false);
            }
        }
    }

    private void saveData(WorldSavedData data) {
        File file = fileFor(data.mapName);
        if (file == null) return;
        NBTTagCompound tag = new NBTTagCompound();
        tag.setTag("data", data.writeToNBT(new NBTTagCompound()));
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                CompressedStreamTools.writeCompressed(tag, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Minecraft prints a failed save and carries on, while this stub throws.
            throw new RuntimeException("Could not save world data " + data.mapName, e);
        }
    }

    private File fileFor(String name) { return dataDir == null ? null : new File(dataDir, name + ".dat"); }
}
