// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.ClickType.
package net.minecraft.inventory;

/** How a player clicks a slot of an open container. */
public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
