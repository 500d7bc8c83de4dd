// Stand-in for the host's API (written from the project's callers): net.minecraft.dispenser.IBehaviorDispenseItem.
package net.minecraft.dispenser;

public interface IBehaviorDispenseItem {
}
