// Stand-in for the host's API (written from the project's callers): net.minecraft.init.Biomes.
package net.minecraft.init;

public class Biomes {
}
