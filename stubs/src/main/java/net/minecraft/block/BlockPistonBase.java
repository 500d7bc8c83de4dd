// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockPistonBase.
package net.minecraft.block;

public class BlockPistonBase extends net.minecraft.block.BlockDirectional {
}
