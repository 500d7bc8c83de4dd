// Stand-in for the host's API (written from the project's callers): net.minecraft.world.biome.BiomeTaiga.
package net.minecraft.world.biome;

public class BiomeTaiga extends Biome {
    public enum Type { NORMAL, MEGA, MEGA_SPRUCE }

    private final Type type;

    public BiomeTaiga(Type type, BiomeProperties properties) { super(properties); this.type = type; }

    public Type getType() { return type; }
}
