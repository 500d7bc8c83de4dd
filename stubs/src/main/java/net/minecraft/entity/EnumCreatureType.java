// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EnumCreatureType.
package net.minecraft.entity;

public enum EnumCreatureType {
    ;
}
