// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockMobSpawner.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockMobSpawner extends BlockContainer {
    protected BlockMobSpawner() { super(Material.ROCK); }
}
