// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.Render.
package net.minecraft.client.renderer.entity;

public abstract class Render<T extends net.minecraft.entity.Entity> {
}
