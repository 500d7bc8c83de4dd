// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.AttributeModifier.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
}
