// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDoor.
package net.minecraft.block;

public class BlockDoor extends net.minecraft.block.Block {
    public static enum EnumDoorHalf {
        ;
    }

    public static enum EnumHingePosition {
        ;
    }

}
