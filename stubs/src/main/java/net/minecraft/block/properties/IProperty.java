// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.IProperty.
package net.minecraft.block.properties;

public interface IProperty<T extends java.lang.Comparable<T>> {
}
