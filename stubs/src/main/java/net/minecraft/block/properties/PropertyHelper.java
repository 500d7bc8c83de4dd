// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyHelper.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends java.lang.Comparable<T>> implements net.minecraft.block.properties.IProperty<T> {
}
