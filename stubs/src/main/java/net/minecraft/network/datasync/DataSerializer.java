// Stand-in for the host's API (written from the project's callers): net.minecraft.network.datasync.DataSerializer.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
}
