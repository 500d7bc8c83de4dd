// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSkull.
package net.minecraft.block;

public class BlockSkull extends net.minecraft.block.BlockContainer {
}
