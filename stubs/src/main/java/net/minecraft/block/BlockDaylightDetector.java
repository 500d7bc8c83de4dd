// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDaylightDetector.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDaylightDetector extends BlockContainer {
    protected BlockDaylightDetector() { super(Material.WOOD); }
}
