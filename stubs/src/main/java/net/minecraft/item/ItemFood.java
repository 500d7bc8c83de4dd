// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemFood.
package net.minecraft.item;

public class ItemFood extends net.minecraft.item.Item {
}
