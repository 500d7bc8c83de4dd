// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
