// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.EntityEntry.
package net.minecraftforge.fml.common.registry;

import java.util.function.Function;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;

/** A kind of entity: its class, its name (for translation keys), and how to make one in a world. */
public class EntityEntry extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraftforge.fml.common.registry.EntityEntry> {
    private final Class<? extends Entity> cls;
    private final String name;
    private final Function<World, ? extends Entity> factory;

    public EntityEntry(Class<? extends Entity> cls, String name) {
        this(cls, name, null);
    }

    EntityEntry(Class<? extends Entity> cls, String name, Function<World, ? extends Entity> factory) {
        this.cls = cls;
        this.name = name;
        this.factory = factory;
    }

    public Class<? extends Entity> getEntityClass() {
        return cls;
    }

    public String getName() {
        return name;
    }

    /** A new entity, made by the entry's factory or else by the class's constructor taking a World. */
    public Entity newInstance(World world) {
        if (factory != null) return factory.apply(world);
        Entity entity = EntityList.newEntity(cls, world);
        if (entity == null) throw new IllegalStateException("Can't make an entity of " + cls.getName() + ": it has no public (World) constructor");
        return entity;
    }
}
