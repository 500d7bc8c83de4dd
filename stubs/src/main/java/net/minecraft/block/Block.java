// Stand-in for the host's API (written from the project's callers): net.minecraft.block.Block.
package net.minecraft.block;

public class Block extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.block.Block> {
}
