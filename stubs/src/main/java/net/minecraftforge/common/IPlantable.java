// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.IPlantable.
package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IPlantable {
    EnumPlantType getPlantType(IBlockAccess world, BlockPos pos);
    IBlockState getPlant(IBlockAccess world, BlockPos pos);
}
