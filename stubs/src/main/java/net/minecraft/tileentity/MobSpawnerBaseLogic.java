// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.MobSpawnerBaseLogic.
package net.minecraft.tileentity;

public abstract class MobSpawnerBaseLogic {
}
