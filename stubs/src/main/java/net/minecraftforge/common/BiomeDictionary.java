// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.BiomeDictionary.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.biome.Biome;

/** Tags biomes with types, and looks them up both ways. */
public class BiomeDictionary {
    private static final Map<Biome, Set<Type>> TYPES = new HashMap<Biome, Set<Type>>();

    /**
     * Any biome is accepted in this stub, while Forge throws an IllegalArgumentException when the
     * biome is not in its biome registry.
     */
    public static void addTypes(Biome biome, Type... types) {
        Set<Type> set = TYPES.get(biome);
        if (set == null) TYPES.put(biome, set = new LinkedHashSet<Type>());
        for (Type type : types) {
            set.add(type);
            type.biomes.add(biome);
        }
    }

    /**
     * An untagged biome gives an empty set in this stub, while Forge first tags it with types
     * guessed from its properties and logs a warning, so hasType can answer differently.
     */
    public static Set<Type> getTypes(Biome biome) {
        Set<Type> set = TYPES.get(biome);
        return set == null ? Collections.<Type>emptySet() : Collections.unmodifiableSet(set);
    }

    public static Set<Biome> getBiomes(Type type) { return Collections.unmodifiableSet(type.biomes); }
    public static boolean hasType(Biome biome, Type type) { return getTypes(biome).contains(type); }
    public static boolean hasAnyType(Biome biome) { return !getTypes(biome).isEmpty(); }

    public static final class Type {
        private static final Map<String, Type> BY_NAME = new HashMap<String, Type>();

        public static final Type HOT = new Type("HOT");
        public static final Type COLD = new Type("COLD");
        public static final Type SPARSE = new Type("SPARSE");
        public static final Type DENSE = new Type("DENSE");
        public static final Type WET = new Type("WET");
        public static final Type DRY = new Type("DRY");
        public static final Type SAVANNA = new Type("SAVANNA");
        public static final Type CONIFEROUS = new Type("CONIFEROUS");
        public static final Type JUNGLE = new Type("JUNGLE");
        public static final Type SPOOKY = new Type("SPOOKY");
        public static final Type DEAD = new Type("DEAD");
        public static final Type LUSH = new Type("LUSH");
        public static final Type NETHER = new Type("NETHER");
        public static final Type END = new Type("END");
        public static final Type MUSHROOM = new Type("MUSHROOM");
        public static final Type MAGICAL = new Type("MAGICAL");
        public static final Type RARE = new Type("RARE");
        public static final Type OCEAN = new Type("OCEAN");
        public static final Type RIVER = new Type("RIVER");
        public static final Type WATER = new Type("WATER");
        public static final Type MESA = new Type("MESA");
        public static final Type FOREST = new Type("FOREST");
        public static final Type PLAINS = new Type("PLAINS");
        public static final Type MOUNTAIN = new Type("MOUNTAIN");
        public static final Type HILLS = new Type("HILLS");
        public static final Type SWAMP = new Type("SWAMP");
        public static final Type SANDY = new Type("SANDY");
        public static final Type SNOWY = new Type("SNOWY");
        public static final Type WASTELAND = new Type("WASTELAND");
        public static final Type BEACH = new Type("BEACH");
        public static final Type VOID = new Type("VOID");

        private final String name;
        private final Set<Biome> biomes = new LinkedHashSet<Biome>();

        private Type(String name) { this.name = name; BY_NAME.put(name, this); }

        public String getName() { return name; }

        public static Type getType(String name) {
            Type type = BY_NAME.get(name.toUpperCase(java.util.Locale.ROOT));
            return type != null ? type : new Type(name.toUpperCase(java.util.Locale.ROOT));
        }

        public static Set<Type> getAll() { return new LinkedHashSet<Type>(BY_NAME.values()); }

        @Override public String toString() { return name; }
    }
}
