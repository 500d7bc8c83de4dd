// Stand-in for the host's API (written from the project's callers): net.minecraft.util.SoundEvent.
package net.minecraft.util;

public class SoundEvent extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.util.SoundEvent> {
}
