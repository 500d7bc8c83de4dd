// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureBoundingBox.
package net.minecraft.world.gen.structure;

public class StructureBoundingBox {
}
