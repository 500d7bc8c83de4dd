// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderBiped.
package net.minecraft.client.renderer.entity;

public class RenderBiped<T extends net.minecraft.entity.EntityLiving> extends net.minecraft.client.renderer.entity.RenderLiving<T> {
}
