// Stand-in for the host's API (written from the project's callers): net.minecraft.world.WorldServer.
package net.minecraft.world;

public class WorldServer extends net.minecraft.world.World implements net.minecraft.util.IThreadListener {
}
