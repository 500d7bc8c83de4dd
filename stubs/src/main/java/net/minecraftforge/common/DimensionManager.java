// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.DimensionManager.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

/** Dimension ids with their types, and the worlds loaded for them. */
public class DimensionManager {
    private static final Map<Integer, DimensionType> TYPES = new TreeMap<Integer, DimensionType>();
    private static final Map<Integer, WorldServer> WORLDS = new TreeMap<Integer, WorldServer>();

    static {
        registerDimension(0, DimensionType.OVERWORLD);
        registerDimension(-1, DimensionType.NETHER);
        registerDimension(1, DimensionType.THE_END);
    }

    public static void registerDimension(int id, DimensionType type) {
        if (TYPES.containsKey(id)) throw new IllegalArgumentException("Dimension " + id + " is already registered");
        TYPES.put(id, type);
    }

    /**
     * Removing an id that is not registered does nothing in this stub, while Forge throws an
     * IllegalArgumentException for it.
     */
    public static void unregisterDimension(int id) { TYPES.remove(id); }
    public static boolean isDimensionRegistered(int id) { return TYPES.containsKey(id); }

    public static DimensionType getProviderType(int id) {
        DimensionType type = TYPES.get(id);
        if (type == null) throw new IllegalArgumentException("Could not get provider type for dimension " + id + ", does not exist");
        return type;
    }

    /** The lowest id from 2 up that no dimension holds. */
    public static int getNextFreeDimId() {
        int id = 2;
        while (TYPES.containsKey(id)) id++;
        return id;
    }

    public static Integer[] getIDs() { return TYPES.keySet().toArray(new Integer[0]); }
    public static Integer[] getStaticDimensionIDs() { return getIDs(); }

    public static WorldProvider createProviderFor(int id) {
        WorldProvider provider = getProviderType(id).createDimension();
        provider.setDimension(id);
        return provider;
    }

    public static WorldServer getWorld(int id) { return WORLDS.get(id); }
    public static WorldServer[] getWorlds() { return WORLDS.values().toArray(new WorldServer[0]); }

    public static void setWorld(int id, WorldServer world) {
        if (world == null) WORLDS.remove(id);
        else WORLDS.put(id, world);
    }
}
