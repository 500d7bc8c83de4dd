// Stand-in for the host's API (written from the project's callers): net.minecraft.util.ITickable.
package net.minecraft.util;

/** Ticked once a game tick. Implement either name: the host calls update(), which reaches func_73660_a(). */
public interface ITickable {
    default void func_73660_a() {}
    default void update() { func_73660_a(); }
}
