// Stand-in for the host's API (written from the project's callers): net.minecraft.world.chunk.Chunk.
package net.minecraft.world.chunk;

import java.util.Arrays;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/** A 16x16 column of a world: its blocks are the world's, the chunk keeps its biome ids. */
public class Chunk implements net.minecraftforge.common.capabilities.ICapabilityProvider {
    private final World world;
    public final int x;
    public final int z;
    private byte[] biomeArray = new byte[256];
    private boolean loaded = true;
    private boolean dirty;
    private java.util.Collection<net.minecraftforge.common.capabilities.ICapabilityProvider> capabilities;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
        Arrays.fill(biomeArray, (byte) -1);
    }

    public World getWorld() { return world; }
    public ChunkPos getPos() { return new ChunkPos(x, z); }
    public IBlockState getBlockState(BlockPos pos) { return world.getBlockState(pos); }

    public boolean func_177410_o() { return loaded; }
    public boolean isLoaded() { return func_177410_o(); }
    public void markLoaded(boolean loaded) { this.loaded = loaded; }

    public byte[] func_76605_m() { return biomeArray; }
    public byte[] getBiomeArray() { return func_76605_m(); }
    public void func_76616_a(byte[] biomes) { this.biomeArray = biomes; }
    public void setBiomeArray(byte[] biomes) { func_76616_a(biomes); }
    public void func_76630_e() { dirty = true; }
    public void markDirty() { func_76630_e(); }
    public boolean needsSaving() { return dirty; }

    private boolean terrainPopulated;
    public boolean isTerrainPopulated() { return terrainPopulated; }

    /** Decorates the chunk once: the mods' world generators run on it (the game's own features are not part of the stand-in). */
    public void populate(IChunkProvider chunkProvider, net.minecraft.world.gen.IChunkGenerator chunkGenerator) {
        if (terrainPopulated) return;
        terrainPopulated = true;
        markDirty();
        net.minecraftforge.fml.common.registry.GameRegistry.generateWorld(x, z, world, chunkGenerator, chunkProvider);
    }

    /** The biome stored for the column, or the world's own biome (which is then stored) where none is. */
    public Biome getBiome(BlockPos pos, net.minecraft.world.biome.BiomeProvider provider) {
        int i = (pos.getZ() & 15) << 4 | (pos.getX() & 15);
        int id = biomeArray[i] & 255;
        Biome biome = id == 255 ? null : Biome.getBiome(id);
        if (biome == null) {
            biome = provider.getBiome(pos);
            biomeArray[i] = (byte) (Biome.getIdForBiome(biome) & 255);
        }
        return biome;
    }

    /** The capabilities attached to the chunk (through Forge's AttachCapabilitiesEvent, on first use). */
    private java.util.Collection<net.minecraftforge.common.capabilities.ICapabilityProvider> capabilities() {
        if (capabilities == null) capabilities = net.minecraftforge.event.ForgeEventFactory.gatherCapabilities(Chunk.class, this).values();
        return capabilities;
    }

    @Override
    public boolean hasCapability(net.minecraftforge.common.capabilities.Capability<?> capability, net.minecraft.util.EnumFacing facing) {
        for (net.minecraftforge.common.capabilities.ICapabilityProvider provider : capabilities()) if (provider.hasCapability(capability, facing)) return true;
        return false;
    }

    @Override
    public <T> T getCapability(net.minecraftforge.common.capabilities.Capability<T> capability, net.minecraft.util.EnumFacing facing) {
        for (net.minecraftforge.common.capabilities.ICapabilityProvider provider : capabilities()) {
            T value = provider.getCapability(capability, facing);
            if (value != null) return value;
        }
        return null;
    }
}
