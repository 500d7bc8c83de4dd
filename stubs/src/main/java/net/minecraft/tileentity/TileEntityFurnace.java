// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityFurnace.
package net.minecraft.tileentity;

import net.minecraft.init.Items;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;

/** Slot 0 input, 1 fuel, 2 output: burns fuel and smelts one input every 200 ticks. */
public class TileEntityFurnace extends TileEntityLockable implements net.minecraft.util.ITickable, net.minecraft.inventory.ISidedInventory {
    private NonNullList<ItemStack> furnaceItemStacks = NonNullList.withSize(3, ItemStack.EMPTY);
    private int furnaceBurnTime;
    private int cookTime;

    @Override protected NonNullList<ItemStack> getItems() { return furnaceItemStacks; }
    @Override protected String getDefaultName() { return "container.furnace"; }

    public static int getItemBurnTime(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        int forge = stack.getItem().getItemBurnTime(stack);
        if (forge >= 0) return forge;
        // Only coal and sticks count as fuel in this stub besides the item's own burn time; the
        // real furnace also burns lava buckets, blaze rods, wooden items and more.
        return stack.getItem() == Items.COAL ? 1600 : stack.getItem() == Items.STICK ? 100 : 0;
    }

    @Override
    public void func_73660_a() {
        if (!hasWorld() || getWorld().isRemote) return;
        if (furnaceBurnTime > 0) --furnaceBurnTime;
        ItemStack result = FurnaceRecipes.instance().getSmeltingResult(furnaceItemStacks.get(0));
        ItemStack out = furnaceItemStacks.get(2);
        boolean canSmelt = !result.isEmpty() && (out.isEmpty() || out.isItemEqual(result) && out.getCount() + result.getCount() <= out.getMaxStackSize());
        if (furnaceBurnTime == 0 && canSmelt) {
            ItemStack fuel = furnaceItemStacks.get(1);
            furnaceBurnTime = getItemBurnTime(fuel);
            // A used-up fuel stack is not replaced by its container item here, unlike the real
            // furnace, which leaves an empty bucket after lava.
            if (furnaceBurnTime > 0) fuel.shrink(1);
        }
        if (furnaceBurnTime > 0 && canSmelt && ++cookTime >= 200) {
            cookTime = 0;
            if (out.isEmpty()) furnaceItemStacks.set(2, result.copy());
            else out.grow(result.getCount());
            furnaceItemStacks.get(0).shrink(1);
            markDirty();
        } else if (!canSmelt) {
            cookTime = 0;
        }
    }

    /**
     * Any item fits the fuel slot in this stub, while the real furnace accepts only fuel or
     * buckets there.
     */
    @Override public boolean func_94041_b(int index, ItemStack stack) { return index != 2; }
    public int[] func_180463_a(EnumFacing side) { return side == EnumFacing.DOWN ? new int[]{2, 1} : side == EnumFacing.UP ? new int[]{0} : new int[]{1}; }
    public boolean func_180462_a(int index, ItemStack stack, EnumFacing direction) { return isItemValidForSlot(index, stack); }
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) { return index == 2 || direction != EnumFacing.DOWN; }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        furnaceItemStacks.clear();
        ItemStackHelper.loadAllItems(compound, furnaceItemStacks);
        furnaceBurnTime = compound.getShort("BurnTime");
        cookTime = compound.getShort("CookTime");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.setShort("BurnTime", (short) furnaceBurnTime);
        compound.setShort("CookTime", (short) cookTime);
        ItemStackHelper.saveAllItems(compound, furnaceItemStacks);
        return compound;
    }
}
