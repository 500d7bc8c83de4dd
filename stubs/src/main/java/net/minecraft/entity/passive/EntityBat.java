// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityBat.
package net.minecraft.entity.passive;

public class EntityBat extends net.minecraft.entity.passive.EntityAmbientCreature {
}
