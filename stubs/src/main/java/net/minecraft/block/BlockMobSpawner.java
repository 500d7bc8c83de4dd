// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockMobSpawner.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

public class BlockMobSpawner extends BlockContainer {
    protected BlockMobSpawner() { super(Material.ROCK); }

    @Override public TileEntity func_149915_a(World world, int meta) { return new TileEntityMobSpawner(); }
}
