// Stand-in for the host's API (written from the project's callers): net.minecraft.stats.StatList.
package net.minecraft.stats;

public class StatList {
}
