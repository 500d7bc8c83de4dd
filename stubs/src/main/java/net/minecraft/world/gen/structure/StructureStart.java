// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureStart.
package net.minecraft.world.gen.structure;

public abstract class StructureStart {
}
