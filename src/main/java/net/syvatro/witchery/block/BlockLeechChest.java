/*
 * A horizontally facing chest block backed by TileEntityLeechChest that can join a neighbouring
 * block of the same type. func_180633_a sets the facing on the new block and, when the neighbour
 * lies across that facing, on the neighbour too. It then fills the tile from the item's name and,
 * on the server, from the item's saved players. getDrops returns nothing; func_176208_a writes the
 * players back into a fresh stack instead, so they survive a trip through item form. Opening and
 * func_180641_l both rely on getInventory, which returns null whenever this chest or a partner is
 * covered or has a matching ocelot above it.
 */
package net.syvatro.witchery.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityLeechChest;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

import org.jetbrains.annotations.Nullable;

public class BlockLeechChest extends BlockContainer implements BloodTrap {
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * Sizes are in block units: 0.0625 and 0.9375 inset the sides by 1/16, and 0.875 gives a
     * height of 14/16. Each directional box below widens one side to 0.0 or 1.0 so that it meets
     * the partner on that side.
     */
    private static final AxisAlignedBB DEFAULT_AABB = new AxisAlignedBB(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    private static final AxisAlignedBB NORTH_AABB = new AxisAlignedBB(0.0625F, 0.0F, 0.0F, 0.9375F, 0.875F, 0.9375F);
    private static final AxisAlignedBB SOUTH_AABB = new AxisAlignedBB(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 1.0F);
    private static final AxisAlignedBB WEST_AABB = new AxisAlignedBB(0.0F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    private static final AxisAlignedBB EAST_AABB = new AxisAlignedBB(0.0625F, 0.0F, 0.0625F, 1.0F, 0.875F, 0.9375F);

    public BlockLeechChest() {
        super(Material.field_151576_e);
        func_149647_a(WitcheryGeneralItems.TAB);
        // The default facing is NORTH, the same value func_176203_a falls back to.
        func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        func_149711_c(25F);
        func_149752_b(1000F);
    }

    /**
     * Searches the one-block space directly above pos and returns true at the first ocelot there
     * for which func_70906_o() is true; getInventory calls it for the chest and for each partner.
     */
    public static boolean isOcelotBlockingChest(World world, BlockPos pos) {
        for (EntityOcelot entityocelot : world.func_72872_a(EntityOcelot.class, new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 2, pos.func_177952_p() + 1))) {
            if (entityocelot.func_70906_o()) {
                return true;
            }
        }

        return false;
    }

    /**
     * This override and the next two return false for every input.
     */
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
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return false;
    }

    /**
     * Neighbours are tested north, south, west, east, and the first one holding this block picks
     * the box, so a chest with partners both north and south gets NORTH_AABB; only a chest with
     * none gets DEFAULT_AABB.
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        if (source.func_180495_p(pos.func_177978_c()).func_177230_c() == this) {
            return NORTH_AABB;
        } else if (source.func_180495_p(pos.func_177968_d()).func_177230_c() == this) {
            return SOUTH_AABB;
        } else if (source.func_180495_p(pos.func_177976_e()).func_177230_c() == this) {
            return WEST_AABB;
        } else if (source.func_180495_p(pos.func_177974_f()).func_177230_c() == this) {
            return EAST_AABB;
        }

        return DEFAULT_AABB;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The placement state uses the placer's value directly. func_180633_a then writes the
        // opposite direction for a lone chest and whenever it pairs the chest with a neighbour.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
    }

    /**
     * modifiedState faces opposite the placer. A north or south neighbour is joined only when that
     * facing is WEST or EAST, and a west or east one only when it is NORTH or SOUTH, so at most
     * one branch runs; north beats south and west beats east. Example: a placer facing east gives
     * WEST, and a chest to the south is rewritten to WEST along with this one. When no neighbour
     * passes its axis test, nothing is written and pos keeps its placement state.
     */
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        BlockPos north = pos.func_177978_c();
        BlockPos south = pos.func_177968_d();
        BlockPos west = pos.func_177976_e();
        BlockPos east = pos.func_177974_f();
        Block block_north = world.func_180495_p(north).func_177230_c();
        Block block_south = world.func_180495_p(south).func_177230_c();
        Block block_west = world.func_180495_p(west).func_177230_c();
        Block block_east = world.func_180495_p(east).func_177230_c();
        IBlockState modifiedState = state.func_177226_a(FACING, placer.func_174811_aO().func_176734_d());

        if (block_north == this || block_south == this || block_west == this || block_east == this) {
            if ((block_north == this || block_south == this) && (modifiedState.func_177229_b(FACING) == EnumFacing.WEST || modifiedState.func_177229_b(FACING) == EnumFacing.EAST)) {
                if (block_north == this) {
                    world.func_180501_a(north, modifiedState, 3);
                } else {
                    world.func_180501_a(south, modifiedState, 3);
                }

                world.func_180501_a(pos, modifiedState, 3);
            }

            if ((block_west == this || block_east == this) && (modifiedState.func_177229_b(FACING) == EnumFacing.NORTH || modifiedState.func_177229_b(FACING) == EnumFacing.SOUTH)) {
                if (block_west == this) {
                    world.func_180501_a(west, modifiedState, 3);
                } else {
                    world.func_180501_a(east, modifiedState, 3);
                }

                world.func_180501_a(pos, modifiedState, 3);
            }
        } else {
            world.func_180501_a(pos, modifiedState, 3);
        }

        TileEntity tile = world.func_175625_s(pos);

        if (tile instanceof TileEntityLeechChest) {
            TileEntityLeechChest chest = (TileEntityLeechChest) tile;

            if (stack.func_82837_s()) {
                chest.setChestGuiName(stack.func_82833_r());
            }

            // Player data is read only on the server and only from a stack with a tag; that tag is
            // the one func_176208_a builds with writePlayers.
            if (!world.field_72995_K && stack.func_77942_o()) {
                chest.readPlayers(stack.func_77978_p());
            }
        }
    }

    /**
     * A meta whose facing is on the Y axis loads as NORTH; horizontal facings round-trip with
     * func_176201_c, which stores the facing's index.
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta);

        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }

        return this.func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176745_a();
    }

    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(FACING).build();
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        return true;
    }

    /**
     * After the superclass handling, func_145836_u is called only when the tile at pos is a
     * TileEntityLeechChest.
     */
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        super.func_189540_a(state, worldIn, pos, blockIn, fromPos);

        TileEntity tile = worldIn.func_175625_s(pos);

        if (tile instanceof TileEntityLeechChest) {
            TileEntityLeechChest chest = (TileEntityLeechChest) tile;

            chest.func_145836_u();
        }
    }

    /**
     * The chest is read before the super call because BlockContainer's version removes the tile at
     * pos; when no chest is found, only the super call runs.
     */
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntityLeechChest chest = WitcheryTileEntities.LEECH_CHEST.getAt(worldIn, pos);

        if (chest != null) {
            InventoryHelper.func_180175_a(worldIn, pos, chest);

            worldIn.func_175666_e(pos, this);
        }

        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        return Collections.emptyList();
    }

    /**
     * Server only. Builds one stack of this block and, when a chest tile exists, attaches a new
     * tag holding the writePlayers output before handing the stack to func_180635_a; with no tile
     * the stack carries no tag.
     */
    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        if (!world.field_72995_K) {
            ItemStack stack = new ItemStack(this);
            TileEntityLeechChest chest = WitcheryTileEntities.LEECH_CHEST.getAt(world, pos);

            if (chest != null) {
                NBTTagCompound tag = new NBTTagCompound();

                chest.writePlayers(tag);
                stack.func_77982_d(tag);
            }

            func_180635_a(world, pos, stack);
        }
    }

    /**
     * The client returns true without touching the inventory. On the server, handleItem is reached
     * only if getInventory returned a chest, and the chest opens only when handleItem returns
     * false; true is returned even when the chest is blocked.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            return true;
        }

        IInventory inventory = this.getInventory(world, pos);

        if (inventory != null && !handleItem(world, WitcheryTileEntities.LEECH_CHEST.getAt(world, pos), player, hand)) {
            player.func_71007_a(inventory);
        }

        return true;
    }

    /**
     * Returns null in each of these cases: no tile at pos, a solid bottom face on the block above,
     * a matching ocelot above, or the same two tests failing above any neighbouring chest of this
     * type. Example: with chests at (10,64,10) and (9,64,10) and a solid block at (9,65,10),
     * neither opens, because each sees the other covered. Past the checks the tile is cast to
     * IInventory, which requires it to implement that interface.
     */
    public IInventory getInventory(World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);

        if (tile == null) {
            return null;
        }

        if (world.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN)) {
            return null;
        }

        if (isOcelotBlockingChest(world, pos)) {
            return null;
        }

        if (world.func_180495_p(pos.func_177976_e()).func_177230_c() == this) {
            if (world.isSideSolid(pos.func_177982_a(-1, 1, 0), EnumFacing.DOWN) || isOcelotBlockingChest(world, pos.func_177976_e())) {
                return null;
            }
        }

        if (world.func_180495_p(pos.func_177974_f()).func_177230_c() == this) {
            if (world.isSideSolid(pos.func_177982_a(1, 1, 0), EnumFacing.DOWN) || isOcelotBlockingChest(world, pos.func_177974_f())) {
                return null;
            }
        }

        if (world.func_180495_p(pos.func_177978_c()).func_177230_c() == this) {
            if (world.isSideSolid(pos.func_177982_a(0, 1, -1), EnumFacing.DOWN) || isOcelotBlockingChest(world, pos.func_177978_c())) {
                return null;
            }
        }

        if (world.func_180495_p(pos.func_177968_d()).func_177230_c() == this) {
            if (world.isSideSolid(pos.func_177982_a(0, 1, 1), EnumFacing.DOWN) || isOcelotBlockingChest(world, pos.func_177968_d())) {
                return null;
            }
        }

        return (IInventory) tile;
    }

    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        if (!func_149744_f(blockState)) {
            return 0;
        } else {
            TileEntity tile = blockAccess.func_175625_s(pos);

            if (tile instanceof TileEntityLeechChest) {
                int numPlayers = ((TileEntityLeechChest) tile).numPlayersUsing;
                return MathHelper.func_76125_a(numPlayers, 0, 15);
            }

            return 0;
        }
    }

    /**
     * Only the UP side repeats that value.
     */
    @Override
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return side == EnumFacing.UP ? this.func_180656_a(blockState, blockAccess, pos, side) : 0;
    }

    @Override
    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    /**
     * Shares getInventory with opening, so a covered or ocelot-blocked chest passes null instead
     * of its tile.
     */
    @Override
    public int func_180641_l(IBlockState blockState, World world, BlockPos pos) {
        return Container.func_94526_b(getInventory(world, pos));
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.LEECH_CHEST.create();
    }
}
