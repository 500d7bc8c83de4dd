// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemTool.
package net.minecraft.item;

public class ItemTool extends net.minecraft.item.Item {
}
