// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EntityDamageSource.
package net.minecraft.util;

public class EntityDamageSource extends net.minecraft.util.DamageSource {
}
