// Stand-in for the host's API (written from the project's callers): net.minecraft.world.IBlockAccess.
package net.minecraft.world;

public interface IBlockAccess {
}
