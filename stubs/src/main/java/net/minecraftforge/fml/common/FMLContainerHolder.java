// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.FMLContainerHolder.
package net.minecraftforge.fml.common;

public interface FMLContainerHolder {
    ModContainer getFMLContainer();
}
