// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyEnum.
package net.minecraft.block.properties;

public class PropertyEnum<T extends java.lang.Enum<T> & net.minecraft.util.IStringSerializable> extends net.minecraft.block.properties.PropertyHelper<T> {
}
