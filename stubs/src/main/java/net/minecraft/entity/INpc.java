// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.INpc.
package net.minecraft.entity;

public interface INpc {
}
