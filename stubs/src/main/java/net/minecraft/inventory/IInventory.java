// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.IInventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Implementations override the SRG names; the MCP names forward to them. */
public interface IInventory extends net.minecraft.world.IWorldNameable {
    int func_70302_i_();
    boolean func_191420_l();
    ItemStack func_70301_a(int index);
    ItemStack func_70298_a(int index, int count);
    ItemStack func_70304_b(int index);
    void func_70299_a(int index, ItemStack stack);
    int func_70297_j_();
    void func_70296_d();
    boolean func_70300_a(EntityPlayer player);
    void func_174889_b(EntityPlayer player);
    void func_174886_c(EntityPlayer player);
    boolean func_94041_b(int index, ItemStack stack);
    int func_174887_a_(int id);
    void func_174885_b(int id, int value);
    int func_174890_g();
    void func_174888_l();

    default int getSizeInventory() { return func_70302_i_(); }
    default boolean isEmpty() { return func_191420_l(); }
    default ItemStack getStackInSlot(int index) { return func_70301_a(index); }
    default ItemStack decrStackSize(int index, int count) { return func_70298_a(index, count); }
    default ItemStack removeStackFromSlot(int index) { return func_70304_b(index); }
    default void setInventorySlotContents(int index, ItemStack stack) { func_70299_a(index, stack); }
    default int getInventoryStackLimit() { return func_70297_j_(); }
    default void markDirty() { func_70296_d(); }
    default boolean isUsableByPlayer(EntityPlayer player) { return func_70300_a(player); }
    default void openInventory(EntityPlayer player) { func_174889_b(player); }
    default void closeInventory(EntityPlayer player) { func_174886_c(player); }
    default boolean isItemValidForSlot(int index, ItemStack stack) { return func_94041_b(index, stack); }
    default int getField(int id) { return func_174887_a_(id); }
    default void setField(int id, int value) { func_174885_b(id, value); }
    default int getFieldCount() { return func_174890_g(); }
    default void clear() { func_174888_l(); }
}
