// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.pattern.BlockPattern.
package net.minecraft.block.state.pattern;

public class BlockPattern {
}
