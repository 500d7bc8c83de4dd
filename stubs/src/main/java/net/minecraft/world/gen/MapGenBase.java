// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.MapGenBase.
package net.minecraft.world.gen;

public class MapGenBase {
}
