// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockMobSpawner.
package net.minecraft.block;

public class BlockMobSpawner extends net.minecraft.block.BlockContainer {
}
