// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyDirection.
package net.minecraft.block.properties;

public class PropertyDirection extends net.minecraft.block.properties.PropertyEnum<net.minecraft.util.EnumFacing> {
}
