/*
 * A low vat whose tile entity holds one slot that fills with silver dust as gold builds up in a
 * horizontally adjacent sided inventory. onNeighborChange finds the first gold slot on the side
 * facing the vat and compares its count with the size the vat last recorded for that side. When
 * the count has grown, a one-in-five roll adds one silver dust, up to the stack limit. Activating
 * the block drops the whole slot beside the player and empties it.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntitySilverVat;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;

import org.jetbrains.annotations.Nullable;

public class BlockSilverVat extends BlockContainer {
    /**
     * Covers the full one-block footprint but only 0.64 of a block in height, and func_185496_a
     * returns it for every state.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0, 0, 0, 1, 0.64F, 1);

    /**
     * Shared probe stack that is only passed to the sided-inventory slot checks and is never
     * placed in a slot.
     */
    public static final ItemStack GOLD_INGOT = new ItemStack(Items.field_151043_k);

    public BlockSilverVat() {
        super(Material.field_151573_f);
        func_149647_a(WitcheryGeneralItems.TAB);
        func_149711_c(8F);
        func_149672_a(SoundType.field_185852_e);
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
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        // Delegates to Container.func_94526_b on the tile at pos, and gives 0 when there is no
        // tile or the tile is not an IInventory.
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IInventory)
            return Container.func_94526_b((IInventory) tile);
        else
            return 0;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Returns false without acting when field_72995_K is set; past this check the method
        // returns true whether or not anything was dropped.
        if (world.field_72995_K)
            return false;

        TileEntitySilverVat tile = WitcheryTileEntities.SILVER_VAT.getAt(world, pos);
        if (tile != null) {
            ItemStack stack = tile.func_70301_a(0);
            if (!stack.func_190926_b()) {
                // The item entity appears one block above the player's position with all motion
                // zeroed, and slot 0 is then set to the empty stack so the contents do not also
                // stay in the vat.
                EntityItem entity = new EntityItem(world, player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, stack);
                entity.field_70181_x = entity.field_70179_y = entity.field_70159_w = 0;
                world.func_72838_d(entity);
                tile.func_70299_a(0, ItemStack.field_190927_a);
                tile.notifyBlockUpdate(true);
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
        // only react to neighbors on the same level that share an X or Z coordinate
        if (pos.func_177956_o() != neighbor.func_177956_o() || (pos.func_177958_n() != neighbor.func_177958_n() && pos.func_177952_p() != neighbor.func_177952_p()))
            return;

        TileEntitySilverVat vat = WitcheryTileEntities.SILVER_VAT.getAt(world, pos);

        // Any call made while reenterLock is set returns at once, so the slot changes and
        // notifyBlockUpdate calls below cannot re-run this logic on the same vat; the finally
        // clause clears the flag even if an exception escapes.
        if (vat != null && !vat.reenterLock) {
            vat.reenterLock = true;
            try {
                TileEntity tile = world.func_175625_s(neighbor);
                if (tile instanceof ISidedInventory) {
                    ISidedInventory inv = (ISidedInventory) tile;

                    int dx = pos.func_177958_n() - neighbor.func_177958_n(), dz = pos.func_177952_p() - neighbor.func_177952_p();
                    // Example: a neighbor at x-1 gives dx = 1, dz = 0 and side EAST; a neighbor at
                    // z+1 gives dz = -1 and side NORTH.
                    EnumFacing side = (dx == 0) ? ((dz > 0) ? EnumFacing.SOUTH : EnumFacing.NORTH) : ((dx > 0) ? EnumFacing.EAST : EnumFacing.WEST); // side of neighbor facing
                                                                                                                                                    // this

                    for (int slot = 0; slot < inv.func_70302_i_(); slot++) {
                        // A slot is considered only when func_180461_b accepts a gold ingot from
                        // this side and func_180462_a rejects it; the item check below then
                        // requires the slot to actually hold gold ingots.
                        if (inv.func_180461_b(slot, GOLD_INGOT, side) && !inv.func_180462_a(slot, GOLD_INGOT, side)) {
                            ItemStack stack = inv.func_70301_a(slot);
                            // Example: if the recorded size for EAST is 3 and the slot now holds
                            // 5, a zero from nextInt(5) adds one dust however large the increase;
                            // a fall from 5 to 2 adds nothing but still records 2.
                            if (!stack.func_190926_b() && stack.func_77973_b() == Items.field_151043_k) {
                                // check the difference between the amount now, and the amount from last draw
                                if (stack.func_190916_E() > vat.getLastStackSizeForSide(side) && vat.func_145831_w().field_73012_v.nextInt(5) == 0) {

                                    // add the silver
                                    ItemStack silver = vat.func_70301_a(0);
                                    // An empty vat starts a fresh stack of one dust, while a full
                                    // stack is left unchanged, so at the limit the gold is still
                                    // tracked but no dust is gained.
                                    if (silver.func_190926_b()) {
                                        silver = new ItemStack(WitcheryIngredientItems.SILVER_DUST);
                                        vat.func_70299_a(0, silver);
                                        vat.notifyBlockUpdate(true);
                                    } else if (silver.func_190916_E() < silver.func_77976_d()) {
                                        silver.func_190917_f(1);
                                        vat.notifyBlockUpdate(true);
                                    }
                                }

                                // store the gold stack size ready for next time
                                vat.setLastStackSizeForSide(side, stack.func_190916_E());

                                // only handle the first gold slot found
                                break;
                            }
                        }
                    }
                }
            } finally {
                vat.reenterLock = false;
            }
        }
    }

    @Override
    @Nullable
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.SILVER_VAT.create();
    }
}
