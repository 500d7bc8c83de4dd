// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderWolf.
package net.minecraft.client.renderer.entity;

public class RenderWolf extends net.minecraft.client.renderer.entity.RenderLiving<net.minecraft.entity.passive.EntityWolf> {
}
