// Stand-in for the host's API (written from the project's callers): net.minecraft.world.IWorldNameable.
package net.minecraft.world;

/** A named thing (a container, a tile entity); implementers give the name, the display name follows from it. */
public interface IWorldNameable {
    default String func_70005_c_() { return getClass().getSimpleName(); }
    default boolean func_145818_k_() { return false; }
    default net.minecraft.util.text.ITextComponent func_145748_c_() {
        return func_145818_k_() ? new net.minecraft.util.text.TextComponentString(func_70005_c_()) : new net.minecraft.util.text.TextComponentTranslation(func_70005_c_());
    }
}
