// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.MinMaxBounds.
package net.minecraft.advancements.critereon;

public class MinMaxBounds {
}
