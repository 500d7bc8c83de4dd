// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.InventoryBasic.
package net.minecraft.inventory;

public class InventoryBasic implements net.minecraft.inventory.IInventory {
}
