// Stand-in for the host's API (written from the project's callers): net.minecraft.potion.PotionType.
package net.minecraft.potion;

public class PotionType extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.potion.PotionType> {
}
