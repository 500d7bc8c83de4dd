// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.capabilities.Capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    public static interface IStorage<T> {
    }

}
