/*
 * Keeps the owner name the caller sets and saves it to, and reads it from, NBT under the
 * "WitcheryPlacer" key. It holds no other state.
 */
package net.syvatro.witchery.block.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityStatueGoddess extends TileEntity {
    private static final String OWNER_KEY = "WitcheryPlacer";

    /**
     * Starts empty, so saving a statue with no owner set writes an empty string.
     */
    private String owner = "";

    public String getOwner() {
        return owner;
    }

    public void setOwner(String username) {
        owner = username;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbtTag) {
        super.func_189515_b(nbtTag);
        nbtTag.func_74778_a(OWNER_KEY, this.getOwner());
        return nbtTag;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbtTag) {
        super.func_145839_a(nbtTag);
        owner = nbtTag.func_74779_i(OWNER_KEY);
    }
}
