// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyInteger.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Collection;

public class PropertyInteger extends PropertyHelper<Integer> {
    private final ImmutableSet<Integer> allowedValues;

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0) throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
        if (max <= min) throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
        ImmutableSet.Builder<Integer> b = ImmutableSet.builder();
        for (int i = min; i <= max; i++) b.add(i);
        allowedValues = b.build();
    }

    public static PropertyInteger create(String name, int min, int max) { return new PropertyInteger(name, min, max); }
    public static PropertyInteger func_177719_a(String name, int min, int max) { return create(name, min, max); }

    @Override public Collection<Integer> getAllowedValues() { return allowedValues; }

    @Override public Optional<Integer> parseValue(String value) {
        try {
            Integer i = Integer.valueOf(value);
            return allowedValues.contains(i) ? Optional.of(i) : Optional.<Integer>absent();
        } catch (NumberFormatException e) {
            return Optional.absent();
        }
    }

    @Override public String getName(Integer value) { return value.toString(); }
}
