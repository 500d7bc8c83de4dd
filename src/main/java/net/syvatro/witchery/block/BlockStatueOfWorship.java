/*
 * Implements a horizontally facing statue whose owner UUID moves between the placed
 * TileEntityWorshipStatue and its item stack under the BoundPlayer NBT key. Placing copies
 * BoundPlayer from the stack into the tile; breaking writes the tile's owner back into the single
 * drop, which needs the block kept until func_180657_a clears it. Using Items.field_151156_bN as
 * owner refreshes the tile's worshipper level and tries a summon, consuming the item and hurting
 * nearby goblins on success, else giving a sound and smoke. ClassItemBlock shows the bound name in
 * the tooltip.
 */
package net.syvatro.witchery.block;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityWorshipStatue;
import net.syvatro.witchery.entity.EntityGoblin;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.item.ItemQuartzGrenade;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class BlockStatueOfWorship extends BlockContainer {
    private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

    public BlockStatueOfWorship() {
        super(Material.field_151576_e);

        func_149647_a(WitcheryGeneralItems.TAB);
        func_180632_j(func_176223_P().func_177226_a(FACING, EnumFacing.NORTH));
        func_149711_c(3.5F);
        func_149752_b(20);
        func_149672_a(SoundType.field_185851_d);
    }

    private static UUID getBoundPlayer(ItemStack stack) {
        // A stack with no NBT compound has no binding and yields null.
        NBTTagCompound nbtRoot = stack.func_77978_p();
        if (nbtRoot != null)
            return nbtRoot.func_186857_a("BoundPlayer");
        else
            return null;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Same quarter formula as the goddess statue: floor(yaw*4/360 + 0.5) & 3, so yaw 180 gives
        // floor(2.5) = 2, then func_176731_b and func_176734_d pick the stored facing.
        worldIn.func_175656_a(pos, state.func_177226_a(FACING, EnumFacing.func_176731_b((MathHelper.func_76128_c((double) (placer.field_70177_z * 4F / 360F) + 0.5D) & 3)).func_176734_d()));

        // Ownership is copied only for a player placer with a non-empty stack that has a
        // BoundPlayer entry and a non-null UUID; otherwise the tile keeps its starting owner id.
        if (!stack.func_190926_b() && placer instanceof EntityPlayer) {
            TileEntityWorshipStatue tile = WitcheryTileEntities.WORSHIP_STATUE.getAt(worldIn, pos);
            if (tile != null) {
                NBTTagCompound nbtRoot = stack.func_77978_p();
                if (nbtRoot != null && nbtRoot.func_186855_b("BoundPlayer")) {
                    UUID playerName = nbtRoot.func_186857_a("BoundPlayer");

                    if (playerName != null)
                        tile.setOwnerId(playerName);
                }
            }
        }
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
    }

    @Override
    public int func_176201_c(IBlockState state) {
        EnumFacing direction = state.func_177229_b(FACING);
        // Metadata is the horizontal index from func_176736_b; func_176203_a masks with 3, so meta
        // 6 reads back as 2.
        return direction.func_176736_b();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(FACING).build();
    }

    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    // The block stays until it is harvested, so that getDrops still finds its tile.
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        return willHarvest || super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        // The block is still present while the superclass harvest runs; it is cleared only
        // afterwards, since removedByPlayer left it standing when willHarvest was true.
        super.func_180657_a(world, player, pos, state, te, stack);
        world.func_175698_g(pos);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // No tile means no drop; with a tile exactly one stack is added, and it carries an NBT
        // compound even when the tile has no owner, with BoundPlayer written only if it does.
        TileEntityWorshipStatue tile = WitcheryTileEntities.WORSHIP_STATUE.getAt(world, pos);

        if (tile != null) {
            ItemStack stack = new ItemStack(this);
            NBTTagCompound nbtRoot = new NBTTagCompound();
            stack.func_77982_d(nbtRoot);

            if (tile.getOwnerId() != null)
                nbtRoot.func_186854_a("BoundPlayer", tile.getOwnerId());

            drops.add(stack);
        }
    }

    @SuppressWarnings("Duplicates")
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Nothing happens where world.field_72995_K is true; the method returns true only after a
        // successful summon.
        if (!world.field_72995_K) {
            ItemStack item = player.func_184586_b(hand);

            int x = pos.func_177958_n();
            int y = pos.func_177956_o();
            int z = pos.func_177952_p();

            // The summon path needs Items.field_151156_bN in the used hand and a tile whose owner
            // id equals the player's func_110124_au.
            if (item.func_77973_b() == Items.field_151156_bN) {
                TileEntityWorshipStatue tile = WitcheryTileEntities.WORSHIP_STATUE.getAt(world, pos);
                if (tile != null && tile.getOwnerId() != null && tile.getOwnerId().equals(player.func_110124_au())) {
                    // The level is recomputed on every owner click with this item;
                    // summonGoblinGods is tried only at level 5 or more, with 16D and 8 as
                    // arguments.
                    int worshippers = tile.updateWorshippersAndGetLevel();

                    if (worshippers >= 5 && tile.summonGoblinGods(player, 16D, 8)) {
                        // With field_75098_d set the item and goblins are left alone; otherwise
                        // one item is used and up to five EntityGoblin in the box take magic
                        // damage equal to their func_110138_aP, the first five in list order.
                        if (!player.field_71075_bZ.field_75098_d) {
                            item.func_190918_g(1);

                            // R = 8 makes a cube of side 16 about the block centre; a statue at
                            // (10, 64, 10) covers 2.5 to 18.5 on x and z and 56.5 to 72.5 on y.
                            double R = 8;
                            AxisAlignedBB bb = new AxisAlignedBB(x + 0.5 - R, y + 0.5 - R, z + 0.5 - R, x + 0.5 + R, y + 0.5 + R, z + 0.5 + R);
                            List<EntityGoblin> entities = world.func_72872_a(EntityGoblin.class, bb);

                            int iMax = Math.min(entities.size(), 5);
                            for (int i = 0; i < iMax; i++) {
                                EntityGoblin goblin = entities.get(i);
                                goblin.func_70097_a(DamageSource.field_76376_m, goblin.func_110138_aP());
                            }
                        }

                        world.func_184148_a(null, 0.5 + x, 0.5 + y, 0.5 + z, SoundEvents.field_187525_aO, player.func_184176_by(), 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                        WitcheryNetworkChannel.sendToAllAround(new PacketParticles(0.5 + x, 0.5 + y, 0.5 + z, 0.5F, 0.5F, EnumParticleTypes.FLAME), world, 0.5 + x, 0.5 + y, 0.5 + z);

                        return true;
                    }
                }
            }

            // Reached on any failure: another item, a missing tile or owner, a non-owner, level
            // under 5, or a summon returning false.
            world.func_184148_a(null, 0.5 + x, 0.5 + y, 0.5 + z, SoundEvents.field_187688_dI, player.func_184176_by(), 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
            WitcheryNetworkChannel.sendToAllAround(new PacketParticles(0.5 + x, 0.5 + y, 0.5 + z, 0.5F, 0.5F, EnumParticleTypes.SMOKE_NORMAL), world, 0.5 + x, 0.5 + y, 0.5 + z);
        }

        return false;
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.WORSHIP_STATUE.create();
    }

    /**
     * Item form that appends the bound player's name in light purple after the usual tooltip
     * lines.
     */
    public static class ClassItemBlock extends ItemBlock {
        public ClassItemBlock(Block block) {
            super(block);
        }

        @SuppressWarnings("Duplicates")
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
            super.func_77624_a(stack, world, tooltip, advanced);

            UUID boundPlayer = BlockStatueOfWorship.getBoundPlayer(stack);

            // Needs a world to look players up; ItemQuartzGrenade.NAME_CACHE is tried first and
            // filled only when func_152378_a finds the player, so an unknown UUID adds no line.
            if (world != null && boundPlayer != null) {
                String name = ItemQuartzGrenade.NAME_CACHE.get(boundPlayer);
                if (name == null) {
                    EntityPlayer player = world.func_152378_a(boundPlayer);
                    if (player != null) {
                        name = player.func_70005_c_();
                        ItemQuartzGrenade.NAME_CACHE.put(boundPlayer, name);
                    }
                }

                if (name != null)
                    tooltip.add(TextFormatting.LIGHT_PURPLE + name);
            }
        }
    }
}
