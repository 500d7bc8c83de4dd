// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemPotion.
package net.minecraft.item;

public class ItemPotion extends net.minecraft.item.Item {
}
