// Stand-in for the host's API (written from the project's callers): net.minecraftforge.items.ItemHandlerHelper.
package net.minecraftforge.items;

public class ItemHandlerHelper {
}
