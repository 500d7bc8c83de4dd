// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemEnchantedBook.
package net.minecraft.item;

public class ItemEnchantedBook extends net.minecraft.item.Item {
}
