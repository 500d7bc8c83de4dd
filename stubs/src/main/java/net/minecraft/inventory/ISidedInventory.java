// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.ISidedInventory.
package net.minecraft.inventory;

public interface ISidedInventory extends net.minecraft.inventory.IInventory {
}
