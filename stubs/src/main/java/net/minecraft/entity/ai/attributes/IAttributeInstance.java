// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.IAttributeInstance.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

public interface IAttributeInstance {
    IAttribute getAttribute();

    double getBaseValue();

    void func_111128_a(double value);

    default void setBaseValue(double value) { func_111128_a(value); }

    double func_111126_e();

    default double getAttributeValue() { return func_111126_e(); }

    Collection<AttributeModifier> getModifiers();

    AttributeModifier getModifier(UUID id);

    default boolean hasModifier(AttributeModifier modifier) { return getModifier(modifier.getID()) != null; }

    void applyModifier(AttributeModifier modifier);

    void removeModifier(UUID id);

    default void removeModifier(AttributeModifier modifier) { removeModifier(modifier.getID()); }
}
