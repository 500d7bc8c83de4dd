// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderSnowball.
package net.minecraft.client.renderer.entity;

public class RenderSnowball<T extends net.minecraft.entity.Entity> extends net.minecraft.client.renderer.entity.Render<T> {
}
