// Stand-in for the host's API (written from the project's callers): net.minecraft.item.IItemPropertyGetter.
package net.minecraft.item;

public interface IItemPropertyGetter {
}
