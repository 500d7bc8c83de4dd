// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.MapGenStructureIO.
package net.minecraft.world.gen.structure;

public class MapGenStructureIO {
}
