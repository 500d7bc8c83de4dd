// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.EntityEntryBuilder.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/**
 * Builds an EntityEntry. The network id, tracking and spawn egg colours are taken but not kept (the
 * stand-in's world syncs no entities to clients); natural spawns go into the biomes' spawn lists.
 */
public final class EntityEntryBuilder<E extends Entity> {
    private Class<? extends E> entity;
    private ResourceLocation id;
    private String name;
    private Function<World, E> factory;
    private final List<Runnable> spawns = new ArrayList<>();

    private EntityEntryBuilder() {
    }

    public static <E extends Entity> EntityEntryBuilder<E> create() {
        return new EntityEntryBuilder<>();
    }

    public EntityEntryBuilder<E> entity(Class<? extends E> entity) {
        this.entity = entity;
        return this;
    }

    public EntityEntryBuilder<E> id(ResourceLocation id, int network) {
        this.id = id;
        return this;
    }

    public EntityEntryBuilder<E> id(String id, int network) {
        return id(new ResourceLocation(id), network);
    }

    public EntityEntryBuilder<E> name(String name) {
        this.name = name;
        return this;
    }

    public EntityEntryBuilder<E> factory(Function<World, E> factory) {
        this.factory = factory;
        return this;
    }

    public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
        return this;
    }

    public EntityEntryBuilder<E> egg(int primary, int secondary) {
        return this;
    }

    /** A natural spawn in each of the biomes, entered into their spawn lists when the entry is built. */
    public EntityEntryBuilder<E> spawn(EnumCreatureType type, int weight, int min, int max, Iterable<Biome> biomes) {
        spawns.add(() -> {
            for (Biome biome : biomes) biome.getSpawnableList(type).add(new Biome.SpawnListEntry(entity.asSubclass(EntityLiving.class), weight, min, max));
        });
        return this;
    }

    public EntityEntryBuilder<E> spawn(EnumCreatureType type, int weight, int min, int max, Biome... biomes) {
        return spawn(type, weight, min, max, java.util.Arrays.asList(biomes));
    }

    public EntityEntry build() {
        if (entity == null) throw new IllegalStateException("No entity class given");
        if (id == null) throw new IllegalStateException("No id given for " + entity.getName());
        if (name == null) throw new IllegalStateException("No name given for " + id);
        EntityEntry entry = new EntityEntry(entity, name, factory);
        entry.setRegistryName(id);
        for (Runnable spawn : spawns) spawn.run();
        return entry;
    }
}
