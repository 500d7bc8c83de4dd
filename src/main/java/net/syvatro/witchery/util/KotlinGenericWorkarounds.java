/*
 * Static helpers that let callers holding wildcard-typed properties, values or type handlers call
 * generic APIs, by passing arguments through an unchecked cast. That covers matching, comparing,
 * naming and parsing property values. The code does not check here that a value's type fits its
 * property.
 */
package net.syvatro.witchery.util;

import com.google.common.base.Optional;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.world.loot.conditions.StatePropertiesPredicate;
import net.syvatro.witchery.config.ConfigModule;

public class KotlinGenericWorkarounds {
    public static boolean isMatch(StatePropertiesPredicate.Matcher matcher, IBlockState state, IProperty<?> property) {
        return matcher.test(state, cast(property));
    }

    public static boolean isChanged(IBlockState defaultState, IProperty<?> property, Comparable<?> value) {
        // A nonzero comparison means the value differs from the state's value, so an equal value
        // gives 0 and false.
        return defaultState.getValue(property).compareTo(cast(value)) != 0;
    }

    public static String getName(Object value, ConfigModule.TypeHandler<?> typeHandler) {
        return typeHandler.name(cast(value));
    }

    public static String getName(IProperty<?> property, Comparable<?> value) {
        return property.getName(cast(value));
    }

    /**
     * Delegates so the wildcard property binds to one type T shared by parseValue and
     * withProperty.
     */
    public static IBlockState withProperty(IBlockState state, IProperty<?> property, String value) {
        return withProperty0(state, property, value);
    }

    private static <T extends Comparable<T>> IBlockState withProperty0(IBlockState state, IProperty<T> property, String value) {
        Optional<T> optional = property.parseValue(value);

        // An unparseable string returns the state unchanged rather than failing.
        if (optional.isPresent()) {
            return state.withProperty(property, optional.get());
        }

        return state;
    }

    @SuppressWarnings("unchecked")
    private static <F, T> T cast(F from) {
        return (T) from;
    }
}
