// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.InventoryCrafting.
package net.minecraft.inventory;

public class InventoryCrafting implements net.minecraft.inventory.IInventory {
}
