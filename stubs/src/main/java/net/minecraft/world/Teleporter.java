// Stand-in for the host's API (written from the project's callers): net.minecraft.world.Teleporter.
package net.minecraft.world;

public class Teleporter implements net.minecraftforge.common.util.ITeleporter {
}
