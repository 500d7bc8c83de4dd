// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.ForgeRegistries.
package net.minecraftforge.fml.common.registry;

public class ForgeRegistries {
}
