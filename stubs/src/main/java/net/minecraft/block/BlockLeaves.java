// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLeaves.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/** Leaves decay on a random tick when marked and no log stands within four blocks. */
public abstract class BlockLeaves extends Block implements IShearable {
    public static final PropertyBool DECAYABLE = PropertyBool.create("decayable");
    public static final PropertyBool field_176237_a = DECAYABLE;
    public static final PropertyBool CHECK_DECAY = PropertyBool.create("check_decay");
    public static final PropertyBool field_176236_b = CHECK_DECAY;
    /** leavesFancy. */
    protected boolean field_185686_c;

    public BlockLeaves() {
        super(Material.LEAVES);
        setTickRandomly(true);
        setHardness(0.2F);
        setLightOpacity(1);
        setSoundType(SoundType.PLANT);
    }

    @Override public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        if (world.isRemote || !state.getValue(CHECK_DECAY) || !state.getValue(DECAYABLE)) return;
        // The real leaves trace a path of connected logs and leaves up to four steps away; this
        // stub keeps the leaf if any block that sustains leaves is anywhere in the 9 by 9 by 9
        // cube.
        for (BlockPos p : BlockPos.getAllInBox(pos.add(-4, -4, -4), pos.add(4, 4, 4))) {
            IBlockState s = world.getBlockState(p);
            if (s.getBlock().canSustainLeaves(s, world, p)) {
                world.setBlockState(pos, state.withProperty(CHECK_DECAY, false), 4);
                return;
            }
        }
        dropBlockAsItem(world, pos, state, 0);
        world.setBlockToAir(pos);
    }

    @Override public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        for (BlockPos p : BlockPos.getAllInBox(pos.add(-2, -2, -2), pos.add(2, 2, 2))) {
            IBlockState s = world.getBlockState(p);
            if (s.getBlock() instanceof BlockLeaves && !s.getValue(CHECK_DECAY)) world.setBlockState(p, s.withProperty(CHECK_DECAY, true), 4);
        }
    }

    @Override public int func_149745_a(Random random) { return random.nextInt(20) == 0 ? 1 : 0; }
    @Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.getItemFromBlock(Blocks.SAPLING); }
    @Override public boolean func_149662_c(IBlockState state) { return !field_185686_c; }
    public void func_150122_b(boolean fancy) { this.field_185686_c = fancy; }
    public void setGraphicsLevel(boolean fancy) { func_150122_b(fancy); }
    @Override public BlockRenderLayer func_180664_k() { return field_185686_c ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.SOLID; }
    public abstract BlockPlanks.EnumType func_176233_b(int meta);
    @Override public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return true; }
}
