// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.BlockFluidBase.
package net.minecraftforge.fluids;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A fluid block: LEVEL 0 is full (quantaPerBlock quanta), higher levels hold fewer; it flows
 * along densityDir (down for fluids denser than air) on scheduled ticks.
 */
public abstract class BlockFluidBase extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 15);

    protected int quantaPerBlock = 8;
    protected float quantaPerBlockFloat = 8F;
    protected int density = 1;
    protected int densityDir = -1;
    protected int temperature = 295;
    protected int tickRate = 20;
    protected final Fluid definedFluid;

    /**
     * The fluid's viscosity does not set tickRate here, so it stays 20, unlike Forge, whose
     * constructor sets tickRate to the fluid's viscosity divided by 200.
     */
    public BlockFluidBase(Fluid fluid, Material material) {
        super(material);
        setTickRandomly(true);
        disableStats();
        this.density = fluid.getDensity();
        this.temperature = fluid.getTemperature();
        this.densityDir = density > 0 ? -1 : 1;
        this.definedFluid = fluid;
        fluid.setBlock(this);
        setDefaultState(blockState.getBaseState().withProperty(LEVEL, 0));
    }

    public BlockFluidBase setQuantaPerBlock(int quanta) {
        if (quanta > 16 || quanta < 1) quanta = 8;
        quantaPerBlock = quanta;
        quantaPerBlockFloat = quanta;
        return this;
    }
    public BlockFluidBase setTickRate(int tickRate) { this.tickRate = tickRate <= 0 ? 20 : tickRate; return this; }
    public BlockFluidBase setDensity(int density) { this.density = density == 0 ? 1 : density; this.densityDir = this.density > 0 ? -1 : 1; return this; }
    public Fluid getFluid() { return definedFluid; }

    /** Air, and blocks that neither stop movement nor are this fluid, may be flowed into. */
    public boolean canDisplace(IBlockAccess world, BlockPos pos) {
        // No per-block displacement table is consulted here, unlike Forge, which first looks the
        // block up in a table whose answer overrides the material and density checks below.
        IBlockState state = world.getBlockState(pos);
        if (state.getBlock().isAir(state, world, pos)) return true;
        if (state.getBlock() == this) return false;
        Material material = state.getMaterial();
        if (material.blocksMovement() || material == Material.PORTAL) return false;
        return !(state.getBlock() instanceof BlockFluidBase) || density > ((BlockFluidBase) state.getBlock()).density;
    }

    /** Like canDisplace, and drops what stood there. */
    public boolean displaceIfPossible(World world, BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        if (state.getBlock().isAir(state, world, pos)) return true;
        if (!canDisplace(world, pos)) return false;
        state.getBlock().dropBlockAsItem(world, pos, state, 0);
        return true;
    }

    /** Quanta of this fluid at pos: 0 for air, -1 for other blocks. */
    public int getQuantaValue(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        if (state.getBlock().isAir(state, world, pos)) return 0;
        if (state.getBlock() != this) return -1;
        return quantaPerBlock - state.getValue(LEVEL);
    }

    public boolean canFlowInto(IBlockAccess world, BlockPos pos) { return world.getBlockState(pos).getBlock() == this || canDisplace(world, pos); }

    @Override public void func_176213_c(World world, BlockPos pos, IBlockState state) { world.scheduleUpdate(pos, this, tickRate); }
    @Override public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) { world.scheduleUpdate(pos, this, tickRate); }
    @Override public int func_149738_a(World world) { return tickRate; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }
    @Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return true; }
    @Override public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return hitIfLiquid && state.getValue(LEVEL) == 0; }
    @Override public int func_149745_a(Random random) { return 0; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(LEVEL, meta); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(LEVEL); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, LEVEL); }
}
