// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.capabilities.Capability.
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

/** A kind of data or behaviour an object may offer, with its default storage and a factory for a default instance. */
public class Capability<T> {
    /** Writes an instance of the capability to NBT and reads it back. */
    public static interface IStorage<T> {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }

    private final String name;
    private final IStorage<T> storage;
    private final Callable<? extends T> factory;

    Capability(String name, IStorage<T> storage, Callable<? extends T> factory) {
        this.name = name;
        this.storage = storage;
        this.factory = factory;
    }

    public String getName() { return name; }

    public IStorage<T> getStorage() { return storage; }

    public NBTBase writeNBT(T instance, EnumFacing side) { return storage.writeNBT(this, instance, side); }

    public void readNBT(T instance, EnumFacing side, NBTBase nbt) { storage.readNBT(this, instance, side, nbt); }

    public T getDefaultInstance() {
        try {
            return factory.call();
        } catch (Exception e) {
            throw new RuntimeException("Can't create the default instance of capability " + name, e);
        }
    }

    /** Hands an instance of this capability out as the type the caller asked for. */
    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }

    @Override public String toString() { return "Capability[" + name + "]"; }
}
