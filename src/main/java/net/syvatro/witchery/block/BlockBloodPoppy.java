/*
 * Plant-style container block that works with a TileEntityBloodTrap at the same position. When a
 * player touches it while world.field_72995_K is false, the tile stores that player and the FULL
 * property is switched on. Using the block hands the held item to handleItem before falling back
 * to the superclass. FULL is the only state property and is saved as metadata 0 or 1. Tiles come
 * from WitcheryTileEntities.BLOOD_TRAP: func_149915_a creates them and getAt looks them up.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.syvatro.witchery.block.entity.TileEntityBloodTrap;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockBloodPoppy extends BlockContainer implements BloodTrap, IPlantable {
    public static final PropertyBool FULL = PropertyBool.func_177716_a("full");
    /**
     * Fixed box from about 0.3 to 0.7 on x and z and from 0 to about 0.6 on y, which makes a
     * 0.4-wide, 0.6-tall column in the middle of the block; func_185496_a returns it for every
     * state.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0.30000001192092896D, 0.0D, 0.30000001192092896D, 0.699999988079071D, 0.6000000238418579D, 0.699999988079071D);

    public BlockBloodPoppy() {
        super(Material.field_151585_k);
        // The default state has FULL false; contact in func_180634_a is the only place here that
        // turns it true at runtime, and metadata 1 restores it.
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FULL, false));
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        func_149647_a(WitcheryGeneralItems.TAB);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BlockBloodPoppy.AABB;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Returns the inherited field_185506_k rather than AABB, so the two box methods give
        // different results.
        return BlockBloodPoppy.field_185506_k;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState blockState) {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Plains;
    }

    @Override
    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        // Builds a fresh default state and copies only FULL from whatever state the world holds at
        // pos.
        return func_176223_P().func_177226_a(FULL, world.func_180495_p(pos).func_177229_b(FULL));
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        if (!world.field_72995_K && entity instanceof EntityPlayer) {
            TileEntityBloodTrap rose = WitcheryTileEntities.BLOOD_TRAP.getAt(world, pos);

            if (rose != null) {
                rose.storePlayer((EntityPlayer)entity);

                // The world state is written only on the first contact; later contacts still call
                // storePlayer but skip the update because FULL is already true. If getAt returns
                // null, nothing happens and FULL stays false.
                if (!state.func_177229_b(FULL)) {
                    world.func_175656_a(pos, state.func_177226_a(FULL, true));
                }
            }
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // getAt's result goes to handleItem without the null check used in func_180634_a; when
        // handleItem returns false, the superclass decides the result.
        if (handleItem(world, WitcheryTileEntities.BLOOD_TRAP.getAt(world, pos), player, hand)) {
            return true;
        }

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return null;
    }

    public TileEntity func_149915_a(World world, int metadata) {
        return WitcheryTileEntities.BLOOD_TRAP.create();
    }
    @Override
    public IBlockState func_176203_a(int meta) {
        // Only meta 1 gives FULL true; 0 and every other value give false, so func_176201_c
        // round-trips just 0 and 1.
        return func_176223_P().func_177226_a(FULL, meta == 1);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FULL) ? 1 : 0;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(FULL).build();
    }
}
