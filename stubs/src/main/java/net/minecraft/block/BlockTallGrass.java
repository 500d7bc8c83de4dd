// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockTallGrass.
package net.minecraft.block;

public class BlockTallGrass extends net.minecraft.block.BlockBush implements net.minecraft.block.IGrowable, net.minecraftforge.common.IShearable {
    public static enum EnumType {
        ;
    }

}
