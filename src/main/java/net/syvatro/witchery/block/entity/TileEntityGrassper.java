/*
 * Keeps one ItemStack behind the IInventory methods, reachable only at slot index 0: other indexes
 * read as field_190927_a and ignore writes. The stack is saved in NBT under the "Item" key. The
 * update tag and the update packet both reuse the NBT writer, and onDataPacket feeds the received
 * tag back through the reader.
 */
package net.syvatro.witchery.block.entity;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class TileEntityGrassper extends TileEntity implements IInventory {
    /**
     * Starts as field_190927_a and is replaced by func_70304_b, func_70299_a and func_145839_a.
     */
    private ItemStack item = ItemStack.field_190927_a;

    @Override
    public int func_70302_i_() {
        return 1;
    }

    @Override
    public boolean func_191420_l() {
        return item.func_190926_b();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot == 0 ? item : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int slot, int size) {
        // Delegates to the stored stack's func_77979_a, so the field keeps the same stack object.
        return slot == 0 ? item.func_77979_a(size) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        if (slot == 0) {
            // Returns the current stack and clears the field, so the caller then holds the only
            // reference.
            ItemStack stack = item;
            item = ItemStack.field_190927_a;
            return stack;
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot == 0) {
            // Trims an oversized incoming stack to func_70297_j_ (1) on the caller's own object
            // before storing it; a count of 5 becomes 1.
            if (stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
            item = stack;
        }
    }

    @Override
    public String func_70005_c_() {
        // Builds the key from func_145838_q().func_149739_a() with ".name" appended;
        // func_145748_c_ wraps it in a translation component.
        return func_145838_q().func_149739_a() + ".name";
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Sends this position, id 1 and the full NBT written by func_189515_b.
        return new SPacketUpdateTileEntity(func_174877_v(), 1, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        super.onDataPacket(net, packet);
        func_145839_a(packet.func_148857_g());
        // Runs after the reread so func_175704_b, given this position as both bounds, sees the new
        // stack.
        field_145850_b.func_175704_b(func_174877_v(), func_174877_v());
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Nonnull
    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A missing key clears the slot, which matches the writer omitting the key when
        // func_190926_b is true.
        if (compound.func_74764_b("Item")) {
            item = new ItemStack(compound.func_74775_l("Item"));
        } else {
            item = ItemStack.field_190927_a;
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);

        if (!item.func_190926_b()) {
            compound.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
        }
        return compound;
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Requires the world to still map this position to this object and func_174818_b to be at
        // most 64.
        return field_145850_b.func_175625_s(func_174877_v()) == this && player.func_174818_b(func_174877_v()) <= 64;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Accepts any offered stack, but only into slot 0 and only while the stored one reports
        // func_190926_b.
        return slot == 0 && item.func_190926_b();
    }

    @Override
    public int func_174887_a_(int id) {
        // Gives 0 for every id; func_174885_b drops writes and func_174890_g reports 0.
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {

    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {

    }
}
