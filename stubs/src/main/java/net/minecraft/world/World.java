// Stand-in for the host's API (written from the project's callers): net.minecraft.world.World.
package net.minecraft.world;

public abstract class World implements net.minecraft.world.IBlockAccess, net.minecraftforge.common.capabilities.ICapabilityProvider {
}
