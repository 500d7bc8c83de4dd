// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemSlab.
package net.minecraft.item;

public class ItemSlab extends net.minecraft.item.ItemBlock {
}
