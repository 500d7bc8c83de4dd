/*
 * Container block whose behaviour lives in a TileEntityBrazier at the same position. On use while
 * field_72995_K is false, a field_151068_bn stack of potion type field_185230_b or a
 * field_151131_as stack calls reset, field_151033_d calls begin, and any other item goes into the
 * first empty slot. Neighbour notifications call begin when func_175640_z turns true, and
 * tryIgnite offers the same start to outside callers. Every start and reset path first requires
 * func_191420_l() to be false. On the client, flame particles appear while isBurning() is true.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityBrazier;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

import org.jetbrains.annotations.Nullable;

public class BlockBrazier extends BlockContainer {
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0.20000000298023224D, 0.0D, 0.20000000298023224D, 0.800000011920929D, 0.949999988079071D, 0.800000011920929D);
    public BlockBrazier() {
        super(Material.field_151573_f);
        func_149647_a(WitcheryGeneralItems.TAB);
        func_149711_c(3.5F);
        func_149672_a(SoundType.field_185852_e);
    }

    /**
     * Static entry point for callers outside this class; it does nothing unless the tile at pos is
     * a TileEntityBrazier whose func_191420_l() is false.
     */
    public static void tryIgnite(World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);

        if (tile instanceof TileEntityBrazier) {
            TileEntityBrazier brazier = (TileEntityBrazier) tile;

            if (!brazier.func_191420_l()) {
                brazier.begin();
            }
        }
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
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState blockState) {
        return false;
    }

    /**
     * Empty override, so nothing from the superclass runs for this call.
     */
    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState stateIn, World world, BlockPos pos, Random rand) {
        TileEntity tile = world.func_175625_s(pos);

        if (tile instanceof TileEntityBrazier) {
            TileEntityBrazier brazier = (TileEntityBrazier) tile;

            if (brazier.isBurning()) {
                // Each flame is placed on a small grid: x and z get 0.4, 0.5 or 0.6 added
                // (nextInt(3) times 0.1), and y gets 1.1 or 1.2, all with zero velocity; one
                // particle per call.
                double d0 = (double)pos.func_177958_n() + 0.4F + rand.nextInt(3) * 0.1F;
                double d2 = (double)pos.func_177956_o() + 1.1F + rand.nextInt(2) * 0.1F;
                double d3 = (double)pos.func_177952_p() + 0.4F + rand.nextInt(3) * 0.1F;

                world.func_175688_a(EnumParticleTypes.FLAME, d0, d2, d3, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // When getAt returns null, the inventory steps are skipped and only super runs.
        TileEntityBrazier tile = WitcheryTileEntities.BRAZIER.getAt(worldIn, pos);

        if (tile != null) {
            // The inventory goes to InventoryHelper and func_175666_e is called before
            // tile.reset(), and super runs last.
            InventoryHelper.func_180175_a(worldIn, pos, tile);
            worldIn.func_175666_e(pos, this);
            tile.reset();
        }

        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        // Casts whatever tile entity is at pos to IInventory, so this relies on the brazier tile
        // being present; any other tile type would fail the cast.
        return Container.func_94526_b((IInventory)world.func_175625_s(pos));
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When field_72995_K is true, the use is reported as handled without touching the tile.
        if (world.field_72995_K) {
            return true;
        } else {
            TileEntity tile = world.func_175625_s(pos);

            if (tile instanceof TileEntityBrazier) {
                TileEntityBrazier brazier = (TileEntityBrazier) tile;

                ItemStack stack = player.func_184586_b(hand);
                // An empty hand returns false, the only path that does; every other case ends in
                // true, even when there is no brazier tile.
                if (stack.func_190926_b()) {
                    return false;
                }

                // Both item checks below reset a non-empty brazier. Unless field_75098_d is set,
                // the used hand gets the matching container back, and the change is sent to a
                // server-side player's client.
                if (stack.func_77973_b() == Items.field_151068_bn && PotionUtils.func_185191_c(stack) == PotionTypes.field_185230_b) {
                    if (!brazier.func_191420_l()) {
                        brazier.reset();

                        if (!player.field_71075_bZ.field_75098_d) {
                            if (player.field_71071_by != null) {
                                player.func_184611_a(hand, new ItemStack(Items.field_151069_bo));
                                if (player instanceof EntityPlayerMP) {
                                    ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                                }
                            }
                        }
                        // Pitch is 0.4 divided by a value from 0.8 to 1.2, so it ranges from about
                        // 0.33 up to 0.5.
                        world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187806_ee, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                    }
                } else if (stack.func_77973_b() == Items.field_151131_as) {
                    if (!brazier.func_191420_l()) {
                        brazier.reset();

                        if (!player.field_71075_bZ.field_75098_d) {
                            if (player.field_71071_by != null) {
                                player.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
                                if (player instanceof EntityPlayerMP) {
                                    ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                                }
                            }
                        }
                        world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187806_ee, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                    }
                } else if (stack.func_77973_b() == Items.field_151033_d) {
                    if (!brazier.func_191420_l()) {
                        brazier.begin();
                    }
                } else {

                    // The loop stops one slot short, so this never fills the last slot. With 4
                    // slots, only slots 0 to 2 are checked and the first empty one gets the item;
                    // if none is empty, nothing is inserted.
                    for (int i = 0; i < brazier.func_70302_i_() - 1; i++) {
                        if (brazier.func_70301_a(i).func_190926_b()) {
                            // With field_75098_d unset and an inventory present, the slot gets the
                            // stack returned by stack.func_77979_a(1). Otherwise it gets a new
                            // count-1 stack copying the item and its func_77952_i value, and
                            // nothing is called on the held stack.
                            if (!player.field_71075_bZ.field_75098_d && player.field_71071_by != null) {
                                ItemStack newStack = stack.func_77979_a(1);
                                brazier.func_70299_a(i, newStack);
                            } else {
                                brazier.func_70299_a(i, new ItemStack(stack.func_77973_b(), 1, stack.func_77952_i()));
                            }
                            break;
                        }
                    }
                }
            }
            return true;
        }
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        boolean flag = worldIn.func_175640_z(pos);
        TileEntity tile = worldIn.func_175625_s(pos);

        if (tile instanceof TileEntityBrazier) {
            TileEntityBrazier brazier = (TileEntityBrazier) tile;
            // Acts only on a change from the stored previousRedstoneState to true. With stored
            // false and flag true, begin is called if func_191420_l() is false; repeated true
            // notifications or a drop to false only update the stored value.
            if (brazier.previousRedstoneState != flag) {
                if (flag) {
                    if (!brazier.func_191420_l()) {
                        brazier.begin();
                    }
                }
            }
            // Stored on every call, even when nothing changed, so the next notification compares
            // against the latest reading.
            brazier.previousRedstoneState = flag;
        }
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.BRAZIER.create();
    }

}
