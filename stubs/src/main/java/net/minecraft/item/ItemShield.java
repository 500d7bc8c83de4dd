// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemShield.
package net.minecraft.item;

public class ItemShield extends net.minecraft.item.Item {
}
