// Stand-in for the host's API (written from the project's callers): net.minecraft.init.Enchantments.
package net.minecraft.init;

public class Enchantments {
}
