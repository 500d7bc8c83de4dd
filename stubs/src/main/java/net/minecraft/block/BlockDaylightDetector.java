// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDaylightDetector.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDaylightDetector;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Gives off redstone power (POWER) from the sky light it sees, by the sun's height; its tile entity updates it each second. */
public class BlockDaylightDetector extends BlockContainer {
    public static final PropertyInteger POWER = PropertyInteger.create("power", 0, 15);

    public BlockDaylightDetector() {
        super(Material.WOOD);
        setDefaultState(blockState.getBaseState().withProperty(POWER, 0));
        setHardness(0.2F);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, POWER); }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(POWER, meta); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(POWER); }
    @Override public TileEntity func_149915_a(World world, int meta) { return new TileEntityDaylightDetector(); }
    @Override public boolean func_149744_f(IBlockState state) { return true; }
    @Override public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return state.getValue(POWER); }

    /** The sky light less the time of day's darkening, weighted by the sun's height; neighbours hear of a change. */
    public void updatePower(World world, BlockPos pos) {
        if (!world.provider.hasSkyLight()) return;
        IBlockState state = world.getBlockState(pos);
        int power = world.getLightFor(EnumSkyBlock.SKY, pos) - world.getSkylightSubtracted();
        float angle = celestialAngle(world.getWorldTime()) * ((float) Math.PI * 2F);
        if (power > 0) {
            float noon = angle < (float) Math.PI ? 0.0F : (float) Math.PI * 2F;
            angle += (noon - angle) * 0.2F;
            power = Math.round(power * MathHelper.cos(angle));
        }
        power = MathHelper.clamp(power, 0, 15);
        if (state.getValue(POWER) != power) world.setBlockState(pos, state.withProperty(POWER, power), 3);
    }

    /** The sun's place in its daily round (0 at noon, 0.5 at midnight). */
    private static float celestialAngle(long worldTime) {
        float f = (int) (worldTime % 24000L) / 24000.0F - 0.25F;
        if (f < 0.0F) ++f;
        if (f > 1.0F) --f;
        float f1 = 1.0F - (float) ((Math.cos(f * Math.PI) + 1.0D) / 2.0D);
        return f + (f1 - f) / 3.0F;
    }
}
