// Stand-in for the host's API (written from the project's callers): net.minecraft.network.datasync.EntityDataManager.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.entity.Entity;

/** An entity's synced data: typed entries registered once per key, then read and written. */
public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private boolean dirty;

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /** A new key for the class: ids continue after those of the class's superclasses. */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Integer next = NEXT_IDS.get(c);
            if (next != null) { id = next; break; }
        }
        NEXT_IDS.put(clazz, id + 1);
        return serializer.createKey(id);
    }

    public static <T> DataParameter<T> createKey(Class<? extends Entity> clazz, DataSerializer<T> serializer) { return func_187226_a(clazz, serializer); }

    /**
     * Minecraft also rejects a key whose id is above 254 here; this stub accepts any id that is
     * not yet registered.
     */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key.getId())) throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
        values.put(key.getId(), value);
    }

    public <T> void register(DataParameter<T> key, T value) { func_187214_a(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key.getId())) throw new IllegalArgumentException("Unregistered data parameter " + key.getId() + " for " + entity.getClass().getName());
        return (T) values.get(key.getId());
    }

    public <T> T get(DataParameter<T> key) { return func_187225_a(key); }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        Object old = func_187225_a(key);
        if (!Objects.equals(old, value)) {
            values.put(key.getId(), value);
            dirty = true;
            entity.notifyDataManagerChange(key);
        }
    }

    public <T> void set(DataParameter<T> key, T value) { func_187227_b(key, value); }

    public <T> void setDirty(DataParameter<T> key) { dirty = true; }

    public boolean isDirty() { return dirty; }

    public boolean isEmpty() { return values.isEmpty(); }
}
