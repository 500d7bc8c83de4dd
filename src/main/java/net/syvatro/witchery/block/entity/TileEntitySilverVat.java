/*
 * Keeps one item stack in slot 0 of a one-slot inventory and saves it under the "Item" tag. The
 * same tag goes to clients through the update packet and the chunk-load tag, and onDataPacket
 * reads it back before asking the world to redraw the block. Marking the entity changed also sends
 * a block update through BlockUtil unless the world's field_72995_K flag is set. A six-entry array
 * keyed by facing holds a per-side count that is set and read through its accessors but is never
 * saved or synced. The machine-field, open and close hooks are empty, and item validation refuses
 * everything.
 */
package net.syvatro.witchery.block.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.syvatro.witchery.util.BlockUtil;

public class TileEntitySilverVat extends TileEntity implements IInventory {
    /**
     * One int per facing, indexed by func_176745_a of the facing, so the six entries cover every
     * direction and all start at zero.
     */
    private final int[] sides;
    private ItemStack item;

    public boolean reenterLock;

    public TileEntitySilverVat() {
        item = ItemStack.field_190927_a;
        this.sides = new int[6];
    }

    /**
     * The neighbour call is skipped when notifyNeighbours is false or the world reference is still
     * null, while the BlockUtil update always runs.
     */
    public void notifyBlockUpdate(boolean notifyNeighbours) {
        BlockUtil.notifyBlockUpdate(field_145850_b, func_174877_v());
        if (notifyNeighbours && field_145850_b != null)
            field_145850_b.func_175722_b(func_174877_v(), func_145838_q(), true);
    }

    @Override
    public int func_70302_i_() {
        return 1;
    }

    public boolean func_191420_l() {
        return this.item.func_190926_b();
    }

    public void setLastStackSizeForSide(EnumFacing side, int stackSize) {
        this.sides[side.func_176745_a()] = stackSize;
    }

    public int getLastStackSizeForSide(EnumFacing side) {
        return this.sides[side.func_176745_a()];
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot == 0 ? this.item : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int slot, int quantity) {

        // Only slot 0 exists, so any other index gets the placeholder stack used for an empty
        // slot.
        if (slot == 0) {
            if (this.item.func_190926_b())
                return ItemStack.field_190927_a;

            // If the request covers the whole stack, say 10 held with quantity 16, a copy is
            // returned and the slot is cleared. With quantity 4, func_77979_a takes 4 off the held
            // stack and leaves 6 in place.
            if (this.item.func_190916_E() <= quantity) {
                ItemStack itemstack = this.item.func_77946_l();
                this.item = ItemStack.field_190927_a;
                return itemstack;
            } else {
                return item.func_77979_a(quantity);
            }
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Hands back a copy of the whole stack, whatever its size, and leaves slot 0 cleared.
        if (slot == 0) {

            if (!this.item.func_190926_b()) {
                ItemStack itemstack = this.item.func_77946_l();
                this.item = ItemStack.field_190927_a;
                return itemstack;
            }

            return ItemStack.field_190927_a;
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot == 0) {
            // The stack is stored by reference before it is clamped, so trimming it to the 64
            // limit also trims the caller's object: a stack of 80 becomes 64.
            this.item = stack;

            if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
                stack.func_190920_e(this.func_70297_j_());
        }
    }

    @Override
    public String func_70005_c_() {
        return this.func_145838_q().func_149732_F();
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentString(this.func_70005_c_());
    }

    @Override
    public void func_145839_a(NBTTagCompound nbtRoot) {
        super.func_145839_a(nbtRoot);

        // Rebuilds the stack from the same "Item" compound that func_189515_b writes. This path
        // also runs when a client packet arrives.
        NBTTagCompound nbtSlot = nbtRoot.func_74775_l("Item");
        this.item = new ItemStack(nbtSlot);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbtRoot) {
        super.func_189515_b(nbtRoot);

        NBTTagCompound nbtSlot = new NBTTagCompound();
        this.item.func_77955_b(nbtSlot);
        nbtRoot.func_74782_a("Item", nbtSlot);

        return nbtRoot;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        // Skipped when the world's field_72995_K flag is set, so the BlockUtil update comes only
        // from the other side.
        if (!this.field_145850_b.field_72995_K)
            BlockUtil.notifyBlockUpdate(this.field_145850_b, this.func_174877_v());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Sends the full save tag, so the "Item" data arrives in the shape func_145839_a expects.
        NBTTagCompound nbtTag = new NBTTagCompound();
        func_189515_b(nbtTag);
        return new SPacketUpdateTileEntity(func_174877_v(), 1, nbtTag);
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
        super.onDataPacket(networkManager, packet);
        // Loading the tag replaces the local stack. func_175704_b is then called with this
        // position as both corners of the range.
        this.func_145839_a(packet.func_148857_g());
        this.field_145850_b.func_175704_b(this.func_174877_v(), this.func_174877_v());
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while this same entity still occupies its position and the player's squared
        // distance is at most 64, which is within 8 blocks.
        return this.field_145850_b.func_175625_s(this.func_174877_v()) == this && (player.func_174818_b(this.func_174877_v())) <= 64;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {}

    @Override
    public void func_174886_c(EntityPlayer player) {}

    /**
     * Refuses every item for every slot index.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack itemstack) {
        return false;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {}

    @Override
    public int func_174890_g() {
        return 0;
    }

    /**
     * Clears the held stack only; the per-side counts are left as they were.
     */
    @Override
    public void func_174888_l() {
        this.item = ItemStack.field_190927_a;
    }
}
