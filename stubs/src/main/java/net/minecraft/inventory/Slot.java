// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.Slot.
package net.minecraft.inventory;

public class Slot {
}
