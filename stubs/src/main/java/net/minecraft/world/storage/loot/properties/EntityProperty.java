// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.properties.EntityProperty.
package net.minecraft.world.storage.loot.properties;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public interface EntityProperty {
    boolean func_186657_a(Random random, Entity entity);

    default boolean testProperty(Random random, Entity entity) { return func_186657_a(random, entity); }

    public abstract class Serializer<T extends EntityProperty> {
        private final ResourceLocation name;
        private final Class<T> propertyClass;

        protected Serializer(ResourceLocation name, Class<T> clazz) {
            this.name = name;
            this.propertyClass = clazz;
        }

        public ResourceLocation getName() { return name; }
        public Class<T> getPropertyClass() { return propertyClass; }

        public abstract JsonElement func_186650_a(T property, JsonSerializationContext context);
        public abstract T func_186652_a(JsonElement element, JsonDeserializationContext context);

        public JsonElement serialize(T property, JsonSerializationContext context) { return func_186650_a(property, context); }
        public T deserialize(JsonElement element, JsonDeserializationContext context) { return func_186652_a(element, context); }
    }
}
