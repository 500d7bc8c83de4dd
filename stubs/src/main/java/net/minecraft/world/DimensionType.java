// Stand-in for the host's API (written from the project's callers): net.minecraft.world.DimensionType.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

/** A class rather than an enum so that register() can add types, as Forge does. */
public final class DimensionType {
    private static final List<DimensionType> VALUES = new ArrayList<DimensionType>();
    public static final DimensionType OVERWORLD = new DimensionType(0, "overworld", "", WorldProviderSurface.class, true);
    public static final DimensionType NETHER = new DimensionType(-1, "the_nether", "_nether", WorldProviderHell.class, false);
    public static final DimensionType THE_END = new DimensionType(1, "the_end", "_end", WorldProviderEnd.class, false);

    private final int id;
    private final String name;
    private final String suffix;
    private final Class<? extends WorldProvider> clazz;
    private final boolean loadSpawn;

    private DimensionType(int id, String name, String suffix, Class<? extends WorldProvider> clazz, boolean loadSpawn) {
        this.id = id; this.name = name; this.suffix = suffix; this.clazz = clazz; this.loadSpawn = loadSpawn;
        VALUES.add(this);
    }

    public int func_186068_a() { return id; }
    public int getId() { return func_186068_a(); }
    public String func_186065_b() { return name; }
    public String getName() { return func_186065_b(); }
    public String getSuffix() { return suffix; }
    public boolean shouldLoadSpawn() { return loadSpawn; }

    public WorldProvider createDimension() {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // The game throws an Error here, not a RuntimeException, so code catching
            // RuntimeException behaves differently against this stub.
            throw new RuntimeException("Could not create the provider of " + name, e);
        }
    }

    public static DimensionType[] values() { return VALUES.toArray(new DimensionType[0]); }

    public static DimensionType getById(int id) {
        for (DimensionType type : VALUES) if (type.id == id) return type;
        throw new IllegalArgumentException("Invalid dimension id " + id);
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        return new DimensionType(id, name, suffix, provider, keepLoaded);
    }

    @Override public String toString() { return name; }
}
