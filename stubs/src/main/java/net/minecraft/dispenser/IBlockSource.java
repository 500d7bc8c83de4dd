// Stand-in for the host's API (written from the project's callers): net.minecraft.dispenser.IBlockSource.
package net.minecraft.dispenser;

public interface IBlockSource {
}
