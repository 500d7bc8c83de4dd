// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EntityDamageSourceIndirect.
package net.minecraft.util;

public class EntityDamageSourceIndirect extends net.minecraft.util.EntityDamageSource {
}
