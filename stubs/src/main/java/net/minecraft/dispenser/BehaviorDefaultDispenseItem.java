// Stand-in for the host's API (written from the project's callers): net.minecraft.dispenser.BehaviorDefaultDispenseItem.
package net.minecraft.dispenser;

public class BehaviorDefaultDispenseItem implements net.minecraft.dispenser.IBehaviorDispenseItem {
}
