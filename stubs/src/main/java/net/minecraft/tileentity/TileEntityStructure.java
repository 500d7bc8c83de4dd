// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityStructure.
package net.minecraft.tileentity;

public class TileEntityStructure extends net.minecraft.tileentity.TileEntity {
    public static enum Mode {
        ;
    }

}
