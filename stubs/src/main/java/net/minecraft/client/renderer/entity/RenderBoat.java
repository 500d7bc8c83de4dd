// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderBoat.
package net.minecraft.client.renderer.entity;

public class RenderBoat extends net.minecraft.client.renderer.entity.Render<net.minecraft.entity.item.EntityBoat> {
}
