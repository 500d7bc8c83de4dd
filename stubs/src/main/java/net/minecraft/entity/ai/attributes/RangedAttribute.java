// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.RangedAttribute.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends net.minecraft.entity.ai.attributes.BaseAttribute {
}
