// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityBanner.
package net.minecraft.tileentity;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** A banner's base colour (from the item's damage) and its pattern list (from BlockEntityTag). */
public class TileEntityBanner extends TileEntity {
    private EnumDyeColor baseColor = EnumDyeColor.BLACK;
    private NBTTagList patterns;
    private String name;

    public void func_175112_a(ItemStack stack, boolean wall) {
        patterns = null;
        NBTTagCompound tag = stack.getSubCompound("BlockEntityTag");
        if (tag != null && tag.hasKey("Patterns", 9)) patterns = tag.getTagList("Patterns", 10).copy();
        baseColor = EnumDyeColor.byDyeDamage(stack.getMetadata());
        name = stack.hasDisplayName() ? stack.getDisplayName() : null;
        markDirty();
    }
    public void setItemValues(ItemStack stack, boolean wall) { func_175112_a(stack, wall); }

    public EnumDyeColor getColor() { return baseColor; }
    public NBTTagList getPatterns() { return patterns == null ? new NBTTagList() : patterns; }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        if (compound.hasKey("CustomName", 8)) name = compound.getString("CustomName");
        baseColor = EnumDyeColor.byDyeDamage(compound.getInteger("Base"));
        patterns = compound.getTagList("Patterns", 10);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.setInteger("Base", baseColor.getDyeDamage());
        if (patterns != null) compound.setTag("Patterns", patterns);
        if (name != null) compound.setString("CustomName", name);
        return compound;
    }

    /**
     * getUpdatePacket stays null here, unlike the game's banner, which sends this tag in an update
     * packet.
     */
    @Override public NBTTagCompound func_189517_E_() { return writeToNBT(new NBTTagCompound()); }
}
