// Stand-in for the host's API (written from the project's callers): net.minecraft.world.IWorldNameable.
package net.minecraft.world;

public interface IWorldNameable {
}
