// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.MapGenStructure.
package net.minecraft.world.gen.structure;

public abstract class MapGenStructure extends net.minecraft.world.gen.MapGenBase {
}
