// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyBool.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Collection;

public class PropertyBool extends PropertyHelper<Boolean> {
    private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(true, false);

    protected PropertyBool(String name) { super(name, Boolean.class); }

    public static PropertyBool create(String name) { return new PropertyBool(name); }
    public static PropertyBool func_177716_a(String name) { return create(name); }

    @Override public Collection<Boolean> getAllowedValues() { return allowedValues; }

    @Override public Optional<Boolean> parseValue(String value) {
        return "true".equals(value) || "false".equals(value) ? Optional.of(Boolean.valueOf(value)) : Optional.<Boolean>absent();
    }

    @Override public String getName(Boolean value) { return value.toString(); }
}
