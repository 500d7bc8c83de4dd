// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityBed.
package net.minecraft.tileentity;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityBed extends TileEntity {
    private EnumDyeColor color = EnumDyeColor.RED;

    public EnumDyeColor getColor() { return color; }
    public void setColor(EnumDyeColor colorIn) { color = colorIn; markDirty(); }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        if (compound.hasKey("color")) color = EnumDyeColor.byMetadata(compound.getInteger("color"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.setInteger("color", color.getMetadata());
        return compound;
    }

    /**
     * getUpdatePacket stays null here; the game's bed sends this tag in an update packet.
     */
    @Override public NBTTagCompound func_189517_E_() { return writeToNBT(new NBTTagCompound()); }
}
