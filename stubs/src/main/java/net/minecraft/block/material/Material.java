// Stand-in for the host's API (written from the project's callers): net.minecraft.block.material.Material.
package net.minecraft.block.material;

public class Material {
}
