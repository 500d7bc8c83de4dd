// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.ModifiableAttributeInstance.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** One attribute's base value and its modifiers. */
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    @Override public IAttribute getAttribute() { return attribute; }
    @Override public double getBaseValue() { return baseValue; }
    @Override public void func_111128_a(double value) { baseValue = value; }
    @Override public Collection<AttributeModifier> getModifiers() { return modifiers.values(); }
    @Override public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }

    @Override public void applyModifier(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.getID())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.getID(), modifier);
    }

    @Override public void removeModifier(UUID id) { modifiers.remove(id); }

    /**
     * Recomputed on every call; Minecraft caches the value and tells the owning attribute map of
     * changes, and this stub has no link to a map.
     */
    @Override public double func_111126_e() {
        double added = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == 0) added += m.getAmount();
        double value = added;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == 1) value += added * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == 2) value *= 1.0D + m.getAmount();
        return attribute.clampValue(value);
    }
}
