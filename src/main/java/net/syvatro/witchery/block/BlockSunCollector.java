/*
 * Models a collector whose POWER value 0 to 15 is a stage: 0 empty, 1 to 14 holding a quartz
 * sphere, 15 done. Using an empty collector with QUARTZ_SPHERE takes one and sets stage 1; using
 * it at 1 to 14 returns the sphere, and at 15 a SUN_GRENADE, both resetting to 0. Stages rise in
 * neighbour updates driven by an adjacent BlockDaylightDetector.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDaylightDetector;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;

public class BlockSunCollector extends Block {
    /**
     * Stored directly as metadata, so all sixteen values are valid states.
     */
    private static final PropertyInteger POWER = PropertyInteger.func_177719_a("power", 0, 15);
    /**
     * Covers 0.2 to 0.8 horizontally and 0 to 0.8 in height.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0.2f, 0, 0.2f, 0.8f, 0.8f, 0.8f);

    /**
     * Its order decides which detector counts when several touch the collector.
     */
    private static final EnumFacing[] HORIZONTAL = EnumFacing.field_176754_o;

    public BlockSunCollector() {
        super(Material.field_151573_f);

        func_180632_j(func_176194_O().func_177621_b().func_177226_a(POWER, 0));
        func_149711_c(3.5F);
        func_149672_a(SoundType.field_185852_e);
        func_149647_a(WitcheryGeneralItems.TAB);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (!world.field_72995_K) {
            int meta = state.func_177229_b(POWER);

            // Stage 0 has no sphere and 15 is finished, so only 1 to 14 can advance.
            if (meta > 0 && meta < 15) {
                for (EnumFacing direction : HORIZONTAL) {
                    BlockPos other = pos.func_177972_a(direction);
                    IBlockState otherState = world.func_180495_p(other);
                    Block otherBlock = otherState.func_177230_c();

                    if (otherBlock instanceof BlockDaylightDetector) {
                        int power = otherState.func_185911_a(world, other, direction);

                        // Advances exactly one step, only when the detector's output equals the
                        // next stage: at stage 4 an output of 5 gives 5, while 7 or 3 leaves it.
                        // Reaching 15 therefore needs the output to pass every value in turn.
                        if (power == meta + 1) {
                            world.func_180501_a(pos, state.func_177226_a(POWER, meta + 1), 3);
                        }
                        // The first detector found ends the scan whether or not it advanced the
                        // stage, so later sides are never checked.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            int meta = state.func_177229_b(POWER);
            // An empty collector accepts only the sphere; any other item changes nothing, yet true
            // is still returned.
            if (meta == 0) {
                ItemStack stack = player.func_184586_b(hand);

                if (stack.func_77973_b() == WitcheryIngredientItems.QUARTZ_SPHERE) {
                    stack.func_190918_g(1);
                    world.func_180501_a(pos, state.func_177226_a(POWER, 1), 3);
                }
            } else if (meta < 15) { // return the sphere
                // Any stage 1 to 14 gives back a plain sphere and resets to 0, so progress made is
                // lost.
                player.func_71019_a(new ItemStack(WitcheryIngredientItems.QUARTZ_SPHERE), false);
                world.func_180501_a(pos, state.func_177226_a(POWER, 0), 3);
            } else if (meta == 15) { // return the grenade
                player.func_71019_a(new ItemStack(WitcheryGeneralItems.SUN_GRENADE), false);
                world.func_180501_a(pos, state.func_177226_a(POWER, 0), 3);
            }
        }
        return true;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(POWER, meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // func_176203_a passes meta straight into POWER, so values round-trip unchanged.
        return state.func_177229_b(POWER);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(POWER).build();
    }
}
