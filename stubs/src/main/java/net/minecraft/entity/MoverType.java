// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.MoverType.
package net.minecraft.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
