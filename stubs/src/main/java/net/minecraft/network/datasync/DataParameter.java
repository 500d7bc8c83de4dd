// Stand-in for the host's API (written from the project's callers): net.minecraft.network.datasync.DataParameter.
package net.minecraft.network.datasync;

/** A typed key of an entity's synced data: an id unique within its entity class chain. */
public class DataParameter<T> {
    private final int id;
    private final DataSerializer<T> serializer;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    public int getId() { return id; }
    public DataSerializer<T> getSerializer() { return serializer; }

    @Override public boolean equals(Object o) { return this == o || o instanceof DataParameter && ((DataParameter<?>) o).id == id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "DataParameter{id=" + id + "}"; }
}
