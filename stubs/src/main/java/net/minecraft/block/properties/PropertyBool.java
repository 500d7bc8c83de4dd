// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyBool.
package net.minecraft.block.properties;

public class PropertyBool extends net.minecraft.block.properties.PropertyHelper<java.lang.Boolean> {
}
