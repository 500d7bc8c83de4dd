// Stand-in for the host's API (written from the project's callers): net.minecraft.block.IGrowable.
package net.minecraft.block;

public interface IGrowable {
}
