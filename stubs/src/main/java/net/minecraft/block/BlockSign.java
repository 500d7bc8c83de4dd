// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSign.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSign extends BlockContainer {
    protected BlockSign() { super(Material.WOOD); }
}
