// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureComponentTemplate.
package net.minecraft.world.gen.structure;

public abstract class StructureComponentTemplate extends net.minecraft.world.gen.structure.StructureComponent {
}
