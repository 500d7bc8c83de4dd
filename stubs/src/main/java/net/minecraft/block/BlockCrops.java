// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockCrops.
package net.minecraft.block;

public class BlockCrops extends net.minecraft.block.BlockBush implements net.minecraft.block.IGrowable {
}
