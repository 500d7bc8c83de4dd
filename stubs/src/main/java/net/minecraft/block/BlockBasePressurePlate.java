// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockBasePressurePlate.
package net.minecraft.block;

public abstract class BlockBasePressurePlate extends net.minecraft.block.Block {
}
