// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.IEntityOwnable.
package net.minecraft.entity;

public interface IEntityOwnable {
}
