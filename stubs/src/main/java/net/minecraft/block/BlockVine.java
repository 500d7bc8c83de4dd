// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockVine.
package net.minecraft.block;

public class BlockVine extends net.minecraft.block.Block implements net.minecraftforge.common.IShearable {
}
