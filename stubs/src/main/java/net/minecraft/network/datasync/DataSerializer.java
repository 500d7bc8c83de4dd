// Stand-in for the host's API (written from the project's callers): net.minecraft.network.datasync.DataSerializer.
package net.minecraft.network.datasync;

/** The value type of a synced entry. */
public interface DataSerializer<T> {
    default DataParameter<T> createKey(int id) { return new DataParameter<T>(id, this); }
}
