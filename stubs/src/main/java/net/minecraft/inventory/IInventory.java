// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.IInventory.
package net.minecraft.inventory;

public interface IInventory extends net.minecraft.world.IWorldNameable {
}
