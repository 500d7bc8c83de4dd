// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSign.
package net.minecraft.block;

public class BlockSign extends net.minecraft.block.BlockContainer {
}
