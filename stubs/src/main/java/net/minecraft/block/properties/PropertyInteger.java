// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyInteger.
package net.minecraft.block.properties;

public class PropertyInteger extends net.minecraft.block.properties.PropertyHelper<java.lang.Integer> {
}
