// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemStack.
package net.minecraft.item;

public class ItemStack implements net.minecraftforge.common.capabilities.ICapabilityProvider {
}
