// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.BaseAttribute.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements net.minecraft.entity.ai.attributes.IAttribute {
}
