// Stand-in for the host's API (written from the project's callers): net.minecraftforge.registries.IForgeRegistryEntry.
package net.minecraftforge.registries;

import com.google.common.reflect.TypeToken;
import java.util.Locale;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/** Something a registry keeps under a name. */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    Class<V> getRegistryType();

    public abstract class Impl<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> implements net.minecraftforge.registries.IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        /** A name without a domain takes the id of the mod being loaded, or "minecraft" outside any mod. */
        public final T setRegistryName(String name) {
            if (name.indexOf(':') >= 0) return setRegistryName(new ResourceLocation(name));
            ModContainer active = Loader.instance().activeModContainer();
            return setRegistryName(active == null ? "minecraft" : active.getModId().toLowerCase(Locale.ROOT), name);
        }

        public final T setRegistryName(String modId, String name) {
            return setRegistryName(new ResourceLocation(modId, name));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName + ", new: " + name);
            registryName = name;
            return (T) this;
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }

        /** The type the entry is registered as: Impl's type argument (Block for blocks). */
        @SuppressWarnings("unchecked")
        @Override
        public final Class<T> getRegistryType() {
            return (Class<T>) TypeToken.of(getClass()).resolveType(Impl.class.getTypeParameters()[0]).getRawType();
        }
    }
}
