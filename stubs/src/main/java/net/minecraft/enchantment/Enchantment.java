// Stand-in for the host's API (written from the project's callers): net.minecraft.enchantment.Enchantment.
package net.minecraft.enchantment;

public abstract class Enchantment extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.enchantment.Enchantment> {
}
