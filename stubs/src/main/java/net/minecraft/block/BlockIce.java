// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockIce.
package net.minecraft.block;

public class BlockIce extends net.minecraft.block.BlockBreakable {
}
