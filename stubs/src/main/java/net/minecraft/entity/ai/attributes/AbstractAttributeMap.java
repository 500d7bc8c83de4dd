// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.AbstractAttributeMap.
package net.minecraft.entity.ai.attributes;

public abstract class AbstractAttributeMap {
}
