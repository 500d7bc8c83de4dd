// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockPistonBase.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockPistonBase extends BlockDirectional {
    protected BlockPistonBase() { super(Material.PISTON); }
}
