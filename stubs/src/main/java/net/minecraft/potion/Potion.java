// Stand-in for the host's API (written from the project's callers): net.minecraft.potion.Potion.
package net.minecraft.potion;

public class Potion extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.potion.Potion> {
}
