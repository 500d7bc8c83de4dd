// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.IBlockState.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/**
 * Plain names forward to abstract func_ methods here; the game declares getValue, withProperty and
 * the rest abstract.
 */
public interface IBlockState extends IBlockBehaviors, IBlockProperties {
    Collection<IProperty<?>> getPropertyKeys();
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);
    default <T extends Comparable<T>> T getValue(IProperty<T> property) { return func_177229_b(property); }
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
    default <T extends Comparable<T>, V extends T> IBlockState withProperty(IProperty<T> property, V value) { return func_177226_a(property, value); }
    <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);
    default <T extends Comparable<T>> IBlockState cycleProperty(IProperty<T> property) { return func_177231_a(property); }
    ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();
    default ImmutableMap<IProperty<?>, Comparable<?>> getProperties() { return func_177228_b(); }
    Block func_177230_c();
    default Block getBlock() { return func_177230_c(); }
}
