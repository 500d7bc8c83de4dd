// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.InventoryCrafting.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryCrafting implements IInventory {
    private final NonNullList<ItemStack> stackList;
    private final int inventoryWidth;
    private final int inventoryHeight;
    private final Container eventHandler;

    public InventoryCrafting(Container eventHandlerIn, int width, int height) {
        this.stackList = NonNullList.withSize(width * height, ItemStack.EMPTY);
        this.eventHandler = eventHandlerIn;
        this.inventoryWidth = width;
        this.inventoryHeight = height;
    }

    public int func_70302_i_() { return stackList.size(); }
    public boolean func_191420_l() {
        for (ItemStack stack : stackList) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }
    public ItemStack func_70301_a(int index) { return index >= getSizeInventory() ? ItemStack.EMPTY : stackList.get(index); }

    /** row is the column index across (x), column the row index down (y), as in the host. */
    public ItemStack getStackInRowAndColumn(int row, int column) {
        return row >= 0 && row < inventoryWidth && column >= 0 && column <= inventoryHeight
                ? getStackInSlot(row + column * inventoryWidth) : ItemStack.EMPTY;
    }

    public ItemStack func_70304_b(int index) { return ItemStackHelper.getAndRemove(stackList, index); }
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = ItemStackHelper.getAndSplit(stackList, index, count);
        if (!stack.isEmpty() && eventHandler != null) eventHandler.onCraftMatrixChanged(this);
        return stack;
    }
    public void func_70299_a(int index, ItemStack stack) {
        stackList.set(index, stack);
        if (eventHandler != null) eventHandler.onCraftMatrixChanged(this);
    }
    public int func_70297_j_() { return 64; }
    public void func_70296_d() { }
    public boolean func_70300_a(EntityPlayer player) { return true; }
    public void func_174889_b(EntityPlayer player) { }
    public void func_174886_c(EntityPlayer player) { }
    public boolean func_94041_b(int index, ItemStack stack) { return true; }
    public int func_174887_a_(int id) { return 0; }
    public void func_174885_b(int id, int value) { }
    public int func_174890_g() { return 0; }
    public void func_174888_l() { stackList.clear(); }
    public int getHeight() { return inventoryHeight; }
    public int getWidth() { return inventoryWidth; }

    public String func_70005_c_() { return "container.crafting"; }
    public String getName() { return func_70005_c_(); }
    public boolean func_145818_k_() { return false; }
    public boolean hasCustomName() { return func_145818_k_(); }
    /**
     * This stub always gives "container.crafting" as literal text, whereas the game gives a
     * translation component of that key.
     */
    public ITextComponent func_145748_c_() { return new TextComponentString(getName()); }
    public ITextComponent getDisplayName() { return func_145748_c_(); }
}
