// Stand-in for the host's API (written from the project's callers): net.minecraft.util.IStringSerializable.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
    default String getName() { return func_176610_l(); }
}
