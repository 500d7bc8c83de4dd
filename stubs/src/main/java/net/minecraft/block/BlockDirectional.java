// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDirectional.
package net.minecraft.block;

public abstract class BlockDirectional extends net.minecraft.block.Block {
}
