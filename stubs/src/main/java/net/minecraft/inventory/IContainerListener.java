// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.IContainerListener.
package net.minecraft.inventory;

public interface IContainerListener {
}
