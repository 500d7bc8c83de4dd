// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockContainer.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Block events never reach the tile entity here, unlike Minecraft's container blocks, which pass
 * them on to it.
 */
public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Material material) { this(material, material.getMaterialMapColor()); }

    protected BlockContainer(Material material, MapColor color) {
        super(material, color);
        this.field_149758_A = true;
    }

    @Override public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.INVISIBLE; }

    @Override public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        super.func_180663_b(world, pos, state);
        world.removeTileEntity(pos);
    }
}
