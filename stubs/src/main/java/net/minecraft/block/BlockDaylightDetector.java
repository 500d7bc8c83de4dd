// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDaylightDetector.
package net.minecraft.block;

public class BlockDaylightDetector extends net.minecraft.block.BlockContainer {
}
