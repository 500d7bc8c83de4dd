// Stand-in for the host's API (written from the project's callers): net.minecraft.potion.PotionType.
package net.minecraft.potion;

import com.google.common.collect.ImmutableList;
import java.util.List;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;

/** A kind of brewed potion: a name and the effects it gives. */
public class PotionType extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.potion.PotionType> {
    private static final ResourceLocation EMPTY_KEY = new ResourceLocation("empty");
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, PotionType> REGISTRY = new RegistryNamespacedDefaultedByKey<ResourceLocation, PotionType>(EMPTY_KEY);

    static {
        // Only these two types are registered in this stub, so getPotionTypeForName gives the
        // default empty type for names such as "awkward" that Minecraft registers.
        register(0, "empty", new PotionType());
        register(1, "water", new PotionType());
    }

    private final String baseName;
    private final ImmutableList<PotionEffect> effects;

    public PotionType(PotionEffect... effects) { this(null, effects); }

    public PotionType(String baseName, PotionEffect... effects) {
        this.baseName = baseName;
        this.effects = ImmutableList.copyOf(effects);
    }

    public static PotionType getPotionTypeForName(String name) { return REGISTRY.getObject(new ResourceLocation(name)); }

    public String getNamePrefixed(String prefix) {
        return prefix + (baseName != null ? baseName : REGISTRY.getNameForObject(this).getPath());
    }

    public List<PotionEffect> func_185170_a() { return effects; }
    public List<PotionEffect> getEffects() { return func_185170_a(); }

    public boolean hasInstantEffect() {
        for (PotionEffect effect : effects) if (effect.getPotion().isInstant()) return true;
        return false;
    }

    private static void register(int id, String name, PotionType type) {
        ResourceLocation key = new ResourceLocation(name);
        type.setRegistryName(key);
        REGISTRY.register(id, key, type);
    }
}
