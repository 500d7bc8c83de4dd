// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityWolf.
package net.minecraft.entity.passive;

public class EntityWolf extends net.minecraft.entity.passive.EntityTameable {
}
