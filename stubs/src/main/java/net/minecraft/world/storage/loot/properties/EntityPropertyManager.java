// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.properties.EntityPropertyManager.
package net.minecraft.world.storage.loot.properties;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** The kinds of entity property that loot conditions test, by name and by class. */
public class EntityPropertyManager {
    /**
     * Both maps start empty in this stub, while Minecraft registers its built-in on_fire entity
     * property when the class loads, so that name is unknown here until something registers it.
     */
    private static final Map<ResourceLocation, EntityProperty.Serializer<?>> BY_NAME = new HashMap<ResourceLocation, EntityProperty.Serializer<?>>();
    private static final Map<Class<?>, EntityProperty.Serializer<?>> BY_CLASS = new HashMap<Class<?>, EntityProperty.Serializer<?>>();

    public static <T extends EntityProperty> void registerProperty(EntityProperty.Serializer<? extends T> serializer) {
        ResourceLocation name = serializer.getName();
        Class<?> clazz = serializer.getPropertyClass();
        if (BY_NAME.containsKey(name)) throw new IllegalArgumentException("Can't re-register entity property name " + name);
        if (BY_CLASS.containsKey(clazz)) throw new IllegalArgumentException("Can't re-register entity property class " + clazz.getName());
        BY_NAME.put(name, serializer);
        BY_CLASS.put(clazz, serializer);
    }

    public static EntityProperty.Serializer<?> getSerializerForName(ResourceLocation name) {
        EntityProperty.Serializer<?> serializer = BY_NAME.get(name);
        if (serializer == null) throw new IllegalArgumentException("Unknown loot entity property '" + name + "'");
        return serializer;
    }

    @SuppressWarnings("unchecked")
    public static <T extends EntityProperty> EntityProperty.Serializer<T> getSerializerFor(T property) {
        EntityProperty.Serializer<T> serializer = (EntityProperty.Serializer<T>) BY_CLASS.get(property.getClass());
        if (serializer == null) throw new IllegalArgumentException("Unknown loot entity property " + property);
        return serializer;
    }
}
