// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemArrow.
package net.minecraft.item;

public class ItemArrow extends net.minecraft.item.Item {
}
