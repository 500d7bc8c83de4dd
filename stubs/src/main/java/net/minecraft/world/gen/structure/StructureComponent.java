// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureComponent.
package net.minecraft.world.gen.structure;

public abstract class StructureComponent {
}
