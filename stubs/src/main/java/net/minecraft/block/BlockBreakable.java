// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockBreakable.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockBreakable extends Block {
    private final boolean ignoreSimilarity;

    protected BlockBreakable(Material material, boolean ignoreSimilarity) { this(material, ignoreSimilarity, material.getMaterialMapColor()); }

    protected BlockBreakable(Material material, boolean ignoreSimilarity, MapColor color) {
        super(material, color);
        this.ignoreSimilarity = ignoreSimilarity;
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }

    /** A face towards the same block is hidden unless similarity is ignored. */
    @Override public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        // Minecraft also shows the face between two glass or two stained glass blocks whose states
        // differ; this stub hides it.
        IBlockState other = world.getBlockState(pos.offset(side));
        if (!ignoreSimilarity && other.getBlock() == this) return false;
        return super.func_176225_a(state, world, pos, side);
    }
}
