// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.ItemStackHelper.
package net.minecraft.inventory;

public class ItemStackHelper {
}
