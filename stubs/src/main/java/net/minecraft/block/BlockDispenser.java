// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDispenser.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.item.Item;
import net.minecraft.util.registry.RegistrySimple;

/** The table of dispense behaviours by item; on its scheduled tick, after a redstone signal, the block dispenses one stack. */
public class BlockDispenser extends BlockContainer {
    public static final net.minecraft.block.properties.PropertyDirection FACING = BlockDirectional.FACING;
    public static final net.minecraft.block.properties.PropertyBool TRIGGERED = net.minecraft.block.properties.PropertyBool.create("triggered");
    /**
     * A plain registry here, unlike Minecraft's, which returns a default behaviour that throws the
     * stack out for an unregistered item; func_176439_d makes up for that with its own fallback.
     */
    public static final RegistrySimple<Item, IBehaviorDispenseItem> DISPENSE_BEHAVIOR_REGISTRY = new RegistrySimple<>();

    protected BlockDispenser() {
        super(Material.ROCK);
        setDefaultState(blockState.getBaseState().withProperty(FACING, net.minecraft.util.EnumFacing.NORTH).withProperty(TRIGGERED, false));
    }

    @Override protected net.minecraft.block.state.BlockStateContainer func_180661_e() { return new net.minecraft.block.state.BlockStateContainer(this, FACING, TRIGGERED); }
    @Override public net.minecraft.block.state.IBlockState func_176203_a(int meta) {
        return getDefaultState().withProperty(FACING, net.minecraft.util.EnumFacing.byIndex(meta & 7)).withProperty(TRIGGERED, (meta & 8) > 0);
    }
    @Override public int func_176201_c(net.minecraft.block.state.IBlockState state) {
        return state.getValue(FACING).getIndex() | (state.getValue(TRIGGERED) ? 8 : 0);
    }
    @Override public net.minecraft.tileentity.TileEntity func_149915_a(net.minecraft.world.World world, int meta) { return new net.minecraft.tileentity.TileEntityDispenser(); }

    /** Hands a random stack to the behaviour registered for its item (or throws it out) and keeps what comes back. */
    protected void func_176439_d(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos) {
        BlockSourceImpl source = new BlockSourceImpl(world, pos);
        net.minecraft.tileentity.TileEntityDispenser dispenser = source.getBlockTileEntity();
        if (dispenser == null) return;
        int slot = dispenser.getDispenseSlot();
        // An empty dispenser stays silent here, unlike Minecraft, which plays its failure click.
        if (slot < 0) return;
        net.minecraft.item.ItemStack stack = dispenser.getStackInSlot(slot);
        IBehaviorDispenseItem behavior = DISPENSE_BEHAVIOR_REGISTRY.getObject(stack.getItem());
        dispenser.setInventorySlotContents(slot, (behavior == null ? new net.minecraft.dispenser.BehaviorDefaultDispenseItem() : behavior).dispense(source, stack));
    }
    protected void dispense(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos) { func_176439_d(world, pos); }

    @Override public int func_149738_a(net.minecraft.world.World world) { return 4; }

    /** A rising redstone signal, at the block or the one above, schedules a dispense. */
    @Override public void func_189540_a(net.minecraft.block.state.IBlockState state, net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, Block block, net.minecraft.util.math.BlockPos fromPos) {
        boolean powered = world.isBlockPowered(pos) || world.isBlockPowered(pos.up());
        boolean triggered = state.getValue(TRIGGERED);
        if (powered && !triggered) {
            world.scheduleUpdate(pos, this, tickRate(world));
            world.setBlockState(pos, state.withProperty(TRIGGERED, true), 4);
        } else if (!powered && triggered) {
            world.setBlockState(pos, state.withProperty(TRIGGERED, false), 4);
        }
    }

    @Override public void func_180650_b(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.state.IBlockState state, java.util.Random rand) {
        if (!world.isRemote) dispense(world, pos);
    }
}
