// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockOldLog.
package net.minecraft.block;

public class BlockOldLog extends net.minecraft.block.BlockLog {
}
