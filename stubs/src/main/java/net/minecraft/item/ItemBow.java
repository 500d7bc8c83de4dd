// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemBow.
package net.minecraft.item;

public class ItemBow extends net.minecraft.item.Item {
}
