// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.properties.EntityProperty.
package net.minecraft.world.storage.loot.properties;

public interface EntityProperty {
    public abstract class Serializer<T extends net.minecraft.world.storage.loot.properties.EntityProperty> {
    }

}
