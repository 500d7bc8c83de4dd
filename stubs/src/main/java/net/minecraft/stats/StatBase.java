// Stand-in for the host's API (written from the project's callers): net.minecraft.stats.StatBase.
package net.minecraft.stats;

public class StatBase {
}
