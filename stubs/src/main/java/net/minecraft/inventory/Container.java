// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.Container.
package net.minecraft.inventory;

public abstract class Container {
}
