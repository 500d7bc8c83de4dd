// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityHorse.
package net.minecraft.entity.passive;

public class EntityHorse extends net.minecraft.entity.passive.AbstractHorse {
}
