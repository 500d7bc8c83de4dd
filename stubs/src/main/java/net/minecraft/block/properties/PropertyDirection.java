// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.PropertyDirection.
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import java.util.Arrays;
import java.util.Collection;
import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> values) { super(name, EnumFacing.class, values); }

    public static PropertyDirection create(String name) { return create(name, Predicates.<EnumFacing>alwaysTrue()); }

    public static PropertyDirection create(String name, Predicate<EnumFacing> filter) {
        java.util.List<EnumFacing> values = Lists.newArrayList();
        for (EnumFacing f : EnumFacing.values()) if (filter.apply(f)) values.add(f);
        return create(name, values);
    }

    public static PropertyDirection create(String name, Collection<EnumFacing> values) { return new PropertyDirection(name, values); }

    public static PropertyDirection create(String name, EnumFacing... values) { return create(name, Arrays.asList(values)); }
}
