// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.player.InventoryPlayer.
package net.minecraft.entity.player;

public class InventoryPlayer implements net.minecraft.inventory.IInventory {
}
