// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityStructure.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** A structure block: its name, metadata string and mode. */
public class TileEntityStructure extends TileEntity {
    /**
     * Only name, metadata and mode are kept and saved in this stub; the real structure block also
     * stores author, position, size, rotation, mirror, integrity, seed and display flags.
     */
    private String name = "";
    private String metadata = "";
    private Mode mode = Mode.DATA;

    public String getName() { return name; }
    public void setName(String nameIn) { name = nameIn; }
    public String getMetadata() { return metadata; }
    public void setMetadata(String metadataIn) { metadata = metadataIn; }
    public Mode getMode() { return mode; }
    public void setMode(Mode modeIn) { mode = modeIn; }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        name = compound.getString("name");
        metadata = compound.getString("metadata");
        try {
            mode = Mode.valueOf(compound.getString("mode"));
        } catch (IllegalArgumentException e) {
            mode = Mode.DATA;
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.setString("name", name);
        compound.setString("metadata", metadata);
        compound.setString("mode", mode.toString());
        return compound;
    }

    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation("structure_block.hover." + mode.getModeName(), name); }

    public static enum Mode {
        SAVE("save"), LOAD("load"), CORNER("corner"), DATA("data");

        private final String modeName;

        Mode(String modeNameIn) { modeName = modeNameIn; }

        public String getModeName() { return modeName; }
    }
}
