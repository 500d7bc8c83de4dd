// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.BaseAttribute.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements net.minecraft.entity.ai.attributes.IAttribute {
    private final String name;
    private final double defaultValue;

    /**
     * parent is dropped, while Minecraft keeps it and rejects a null name with
     * IllegalArgumentException.
     */
    protected BaseAttribute(IAttribute parent, String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override public String getName() { return name; }
    @Override public double getDefaultValue() { return defaultValue; }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public boolean equals(Object o) { return o instanceof IAttribute && name.equals(((IAttribute) o).getName()); }
}
