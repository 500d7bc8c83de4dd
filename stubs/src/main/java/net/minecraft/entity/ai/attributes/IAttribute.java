// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.IAttribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String getName();

    double clampValue(double value);

    double getDefaultValue();
}
