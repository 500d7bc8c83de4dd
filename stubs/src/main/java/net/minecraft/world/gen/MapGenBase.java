// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.MapGenBase.
package net.minecraft.world.gen;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;

/** Generation that looks at every chunk within range of the one being made. */
public class MapGenBase {
    protected int range = 8;
    protected Random rand = new Random();
    protected World world;

    public int getField_75040_a() { return range; }
    public Random getField_75038_b() { return rand; }
    public World getField_75039_c() { return world; }
    public void setField_75039_c(World world) { this.world = world; }

    /** Each chunk around (x, z) gets its own seed from the world seed, then recursiveGenerate. */
    public void func_186125_a(World world, int x, int z, @Nullable ChunkPrimer primer) {
        this.world = world;
        rand.setSeed(world.getSeed());
        long a = rand.nextLong(), b = rand.nextLong();
        for (int cx = x - range; cx <= x + range; ++cx) {
            for (int cz = z - range; cz <= z + range; ++cz) {
                rand.setSeed(cx * a ^ cz * b ^ world.getSeed());
                recursiveGenerate(world, cx, cz, x, z, primer);
            }
        }
    }
    public void generate(World world, int x, int z, @Nullable ChunkPrimer primer) { func_186125_a(world, x, z, primer); }

    protected void recursiveGenerate(World world, int chunkX, int chunkZ, int originalX, int originalZ, @Nullable ChunkPrimer primer) {}

    public static void setupChunkSeed(long seed, Random rand, int x, int z) {
        rand.setSeed(seed);
        long a = rand.nextLong(), b = rand.nextLong();
        rand.setSeed(x * a ^ z * b ^ seed);
    }
}
