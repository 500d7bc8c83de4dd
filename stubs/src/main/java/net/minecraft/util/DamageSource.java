// Stand-in for the host's API (written from the project's callers): net.minecraft.util.DamageSource.
package net.minecraft.util;

public class DamageSource {
}
