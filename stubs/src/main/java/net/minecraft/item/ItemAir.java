// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemAir.
package net.minecraft.item;

public class ItemAir extends net.minecraft.item.Item {
}
