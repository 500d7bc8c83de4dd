// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemDoor.
package net.minecraft.item;

public class ItemDoor extends net.minecraft.item.Item {
}
