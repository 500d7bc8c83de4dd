// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyHelper.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> valueClass;
    private final String name;

    protected PropertyHelper(String name, Class<T> valueClass) {
        this.valueClass = valueClass;
        this.name = name;
    }

    @Override public String getName() { return name; }
    @Override public Class<T> getValueClass() { return valueClass; }

    /**
     * Starts with "Property" in this stub, whereas the host's text starts with the concrete
     * property class's simple name.
     */
    @Override public String toString() { return "Property{name=" + name + ", clazz=" + valueClass + ", values=" + getAllowedValues() + "}"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PropertyHelper)) return false;
        PropertyHelper<?> p = (PropertyHelper<?>) o;
        return valueClass.equals(p.valueClass) && name.equals(p.name) && getAllowedValues().equals(p.getAllowedValues());
    }

    @Override public int hashCode() { return 31 * (31 * valueClass.hashCode() + name.hashCode()) + getAllowedValues().hashCode(); }
}
