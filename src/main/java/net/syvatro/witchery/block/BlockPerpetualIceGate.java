/*
 * A fence gate that keeps the oak gate's opening and connection behaviour from its parent but
 * reports ice as its material and map colour. It also sets its own hardness and resistance.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockPerpetualIceGate extends BlockFenceGate {
    public BlockPerpetualIceGate() {
        super(BlockPlanks.EnumType.OAK);
        setCreativeTab(WitcheryGeneralItems.GROUP);
        // Opacity 3 dims light passing through by three levels rather than blocking it.
        setLightOpacity(3);
        setHardness(2.0F);
        setResistance(5.0F);
    }

    @Override
    public Material getMaterial(IBlockState state) {
        return Material.ICE;
    }

    @Override
    public MapColor getMapColor(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        return MapColor.ICE;
    }
}
