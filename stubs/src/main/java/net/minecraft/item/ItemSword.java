// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemSword.
package net.minecraft.item;

public class ItemSword extends net.minecraft.item.Item {
}
