// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemBlock.
package net.minecraft.item;

public class ItemBlock extends net.minecraft.item.Item {
}
