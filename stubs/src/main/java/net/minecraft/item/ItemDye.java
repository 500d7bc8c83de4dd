// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemDye.
package net.minecraft.item;

public class ItemDye extends net.minecraft.item.Item {
}
