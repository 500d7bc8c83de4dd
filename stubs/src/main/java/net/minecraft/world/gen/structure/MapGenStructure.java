// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.MapGenStructure.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenBase;

/** Structures started in chunks where canSpawnStructureAtCoords holds, built as chunks around them are populated. */
public abstract class MapGenStructure extends MapGenBase {
    protected final Map<Long, StructureStart> structureMap = new HashMap<Long, StructureStart>();

    public abstract String getStructureName();

    protected abstract boolean func_75047_a(int chunkX, int chunkZ);
    protected boolean canSpawnStructureAtCoords(int chunkX, int chunkZ) { return func_75047_a(chunkX, chunkZ); }

    protected abstract StructureStart func_75049_b(int chunkX, int chunkZ);

    @Nullable public abstract BlockPos func_180706_b(World world, BlockPos pos, boolean findUnexplored);
    @Nullable public BlockPos getNearestStructurePos(World world, BlockPos pos, boolean findUnexplored) { return func_180706_b(world, pos, findUnexplored); }

    @Override
    protected final synchronized void recursiveGenerate(World world, int chunkX, int chunkZ, int originalX, int originalZ, @Nullable ChunkPrimer primer) {
        long key = ChunkPos.asLong(chunkX, chunkZ);
        if (structureMap.containsKey(key)) return;
        rand.nextInt();
        // Starts are kept only in this map. The game also writes each sizeable start to the
        // world's saved structure data and reads it back, so here every start is forgotten when
        // this object is dropped.
        if (canSpawnStructureAtCoords(chunkX, chunkZ)) structureMap.put(key, func_75049_b(chunkX, chunkZ));
    }

    /** Builds the parts of the known structures that lie in the chunk; true when any did. */
    public synchronized boolean func_175794_a(World world, Random rand, ChunkPos chunk) {
        int x = (chunk.x << 4) + 8, z = (chunk.z << 4) + 8;
        boolean built = false;
        for (StructureStart start : structureMap.values()) {
            if (start.isSizeableStructure() && start.isValidForPostProcess(chunk) && start.getBoundingBox().intersectsWith(x, z, x + 15, z + 15)) {
                start.generateStructure(world, rand, new StructureBoundingBox(x, z, x + 15, z + 15));
                start.notifyPostProcessAt(chunk);
                built = true;
            }
        }
        return built;
    }
    public boolean generateStructure(World world, Random rand, ChunkPos chunk) { return func_175794_a(world, rand, chunk); }

    public boolean isInsideStructure(BlockPos pos) {
        for (StructureStart start : structureMap.values()) {
            if (start.isSizeableStructure() && start.getBoundingBox().isVecInside(pos)) {
                for (StructureComponent component : start.getComponents()) if (component.getBoundingBox().isVecInside(pos)) return true;
            }
        }
        return false;
    }

    /**
     * Searches square rings of cells (each spacing chunks wide) around pos, nearest ring first. A
     * cell's candidate chunk lies at a seeded offset (below spacing - separation) inside it; the
     * first candidate where the structure can spawn (and, if asked, not yet generated) is returned.
     */
    @Nullable
    public static BlockPos func_191069_a(World world, MapGenStructure structure, BlockPos pos, int spacing, int separation, int salt, boolean triangular, int maxRings, boolean findUnexplored) {
        int originX = pos.getX() >> 4, originZ = pos.getZ() >> 4;
        Random seedRand = new Random();
        for (int ring = 0; ring <= maxRings; ++ring) {
            for (int dx = -ring; dx <= ring; ++dx) {
                for (int dz = -ring; dz <= ring; ++dz) {
                    if (Math.abs(dx) != ring && Math.abs(dz) != ring) continue;
                    int chunkX = originX + spacing * dx, chunkZ = originZ + spacing * dz;
                    int cellX = Math.floorDiv(chunkX, spacing), cellZ = Math.floorDiv(chunkZ, spacing);
                    Random random = world.setRandomSeed(cellX, cellZ, salt);
                    int range = spacing - separation;
                    int candX = cellX * spacing + (triangular ? (random.nextInt(range) + random.nextInt(range)) / 2 : random.nextInt(range));
                    int candZ = cellZ * spacing + (triangular ? (random.nextInt(range) + random.nextInt(range)) / 2 : random.nextInt(range));
                    setupChunkSeed(world.getSeed(), seedRand, candX, candZ);
                    if (structure.canSpawnStructureAtCoords(candX, candZ) && (!findUnexplored || !world.isChunkGeneratedAt(candX, candZ))) {
                        return new BlockPos((candX << 4) + 8, 64, (candZ << 4) + 8);
                    }
                }
            }
        }
        return null;
    }
    @Nullable
    public static BlockPos findNearestStructurePosBySpacing(World world, MapGenStructure structure, BlockPos pos, int spacing, int separation, int salt, boolean triangular, int maxRings, boolean findUnexplored) {
        return func_191069_a(world, structure, pos, spacing, separation, salt, triangular, maxRings, findUnexplored);
    }
}
