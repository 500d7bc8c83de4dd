// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntitySkeletonHorse.
package net.minecraft.entity.passive;

public class EntitySkeletonHorse extends net.minecraft.entity.passive.AbstractHorse {
}
