// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityLockable.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

/** A tile entity that is an inventory over its list of slots. */
public abstract class TileEntityLockable extends TileEntity implements net.minecraft.inventory.IInventory {
    /**
     * This stub keeps no lock code, unlike the real class, which stores one and reads and writes
     * it under the "Lock" NBT key.
     */
    protected String customName;

    protected abstract NonNullList<ItemStack> getItems();

    public int func_70302_i_() { return getItems().size(); }
    public boolean func_191420_l() {
        for (ItemStack stack : getItems()) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }
    public ItemStack func_70301_a(int index) { return getItems().get(index); }
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = ItemStackHelper.getAndSplit(getItems(), index, count);
        if (!stack.isEmpty()) markDirty();
        return stack;
    }
    public ItemStack func_70304_b(int index) { return ItemStackHelper.getAndRemove(getItems(), index); }
    public void func_70299_a(int index, ItemStack stack) {
        getItems().set(index, stack);
        if (stack.getCount() > getInventoryStackLimit()) stack.setCount(getInventoryStackLimit());
        markDirty();
    }
    public int func_70297_j_() { return 64; }
    public boolean func_70300_a(EntityPlayer player) {
        return hasWorld() && getWorld().getTileEntity(getPos()) == this
                && player.getDistanceSq(getPos().getX() + 0.5D, getPos().getY() + 0.5D, getPos().getZ() + 0.5D) <= 64.0D;
    }
    public void func_174889_b(EntityPlayer player) { }
    public void func_174886_c(EntityPlayer player) { }
    public boolean func_94041_b(int index, ItemStack stack) { return true; }
    public int func_174887_a_(int id) { return 0; }
    public void func_174885_b(int id, int value) { }
    public int func_174890_g() { return 0; }
    public void func_174888_l() { getItems().clear(); }

    public void setCustomName(String name) { customName = name; }
    public boolean func_145818_k_() { return customName != null && !customName.isEmpty(); }
    public boolean hasCustomName() { return func_145818_k_(); }
    protected abstract String getDefaultName();
    public String func_70005_c_() { return hasCustomName() ? customName : getDefaultName(); }
    public String getName() { return func_70005_c_(); }
    @Override public ITextComponent func_145748_c_() {
        return hasCustomName() ? new TextComponentString(getName()) : new TextComponentTranslation(getName());
    }
}
