// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDispenser.
package net.minecraft.block;

public class BlockDispenser extends net.minecraft.block.BlockContainer {
}
