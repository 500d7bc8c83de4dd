// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.ModContainer.
package net.minecraftforge.fml.common;

public interface ModContainer {
    public enum Disableable {
        ;
    }

}
