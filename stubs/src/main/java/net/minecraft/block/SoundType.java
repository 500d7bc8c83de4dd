// Stand-in for the host's API (written from the project's callers): net.minecraft.block.SoundType.
package net.minecraft.block;

public class SoundType {
}
