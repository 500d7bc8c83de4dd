// Stand-in for the host's API (written from the project's callers): net.minecraft.util.SoundEvent.
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;

public class SoundEvent extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<SoundEvent> {
    public static final RegistryNamespaced<ResourceLocation, SoundEvent> REGISTRY = new RegistryNamespaced<>();
    public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = REGISTRY;
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) { this.soundName = soundName; }

    public ResourceLocation getSoundName() { return soundName; }

    /** Adds a sound to REGISTRY under the next free id (the host's own sounds, and the mod's when registered). */
    public static SoundEvent register(SoundEvent sound) {
        if (!REGISTRY.containsKey(sound.soundName)) REGISTRY.putObject(sound.soundName, sound);
        return sound;
    }

    public static SoundEvent registerSound(String name) { return register(new SoundEvent(new ResourceLocation(name))); }

    @Override public String toString() { return soundName.toString(); }
}
