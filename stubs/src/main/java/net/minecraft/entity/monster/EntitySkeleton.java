// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntitySkeleton.
package net.minecraft.entity.monster;

public class EntitySkeleton extends net.minecraft.entity.monster.AbstractSkeleton {
}
