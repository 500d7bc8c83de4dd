// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockCauldron.
package net.minecraft.block;

public class BlockCauldron extends net.minecraft.block.Block {
}
