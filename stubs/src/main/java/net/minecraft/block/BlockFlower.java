// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFlower.
package net.minecraft.block;

public abstract class BlockFlower extends net.minecraft.block.BlockBush {
    public static enum EnumFlowerColor {
        ;
    }

    public static enum EnumFlowerType {
        ;
    }

}
