// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLilyPad.
package net.minecraft.block;

public class BlockLilyPad extends net.minecraft.block.BlockBush {
}
