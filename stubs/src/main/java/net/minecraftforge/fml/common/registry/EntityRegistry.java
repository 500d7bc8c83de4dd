// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.EntityRegistry.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/**
 * Entities, kept in ForgeRegistries.ENTITIES. It starts with the game's entities under their
 * EntityList ids, and each entry registered goes into EntityList under its id too, so that both
 * give the same ids.
 */
public class EntityRegistry {
    private static final int MAX_VANILLA_ID = 255;

    private static final EntityRegistry INSTANCE = new EntityRegistry();

    public static EntityRegistry instance() {
        return INSTANCE;
    }

    /** Registers an entity class under a registry name; name is its translation name. */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        EntityEntry entry = new EntityEntry(entityClass, entityName);
        entry.setRegistryName(registryName);
        ForgeRegistries.ENTITIES.register(entry);
    }

    /** The store behind ForgeRegistries.ENTITIES, made with the game's entities in it. */
    static RegistryNamespaced<ResourceLocation, EntityEntry> vanillaEntries() {
        RegistryNamespaced<ResourceLocation, EntityEntry> store = new RegistryNamespaced<>();
        for (int id = 0; id <= MAX_VANILLA_ID; id++) {
            Class<? extends Entity> cls = EntityList.getClassFromID(id);
            ResourceLocation key = cls == null ? null : EntityList.getKey(cls);
            if (key == null) continue;
            EntityEntry entry = new EntityEntry(cls, EntityList.getTranslationName(key));
            entry.setRegistryName(key);
            store.register(id, key, entry);
        }
        return store;
    }

    /** The entry of an entity class, or null. */
    public static EntityEntry getEntry(Class<? extends Entity> entity) {
        if (entity == null) return null;
        for (EntityEntry entry : ForgeRegistries.ENTITIES) {
            if (entry.getEntityClass() == entity) return entry;
        }
        return null;
    }
}
