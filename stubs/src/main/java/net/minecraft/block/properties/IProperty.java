// Stand-in for the host's API (written from the project's callers): net.minecraft.block.properties.IProperty.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    String getName();
    Collection<T> getAllowedValues();
    Class<T> getValueClass();
    Optional<T> parseValue(String value);
    String getName(T value);
}
