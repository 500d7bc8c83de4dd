// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderLiving.
package net.minecraft.client.renderer.entity;

public abstract class RenderLiving<T extends net.minecraft.entity.EntityLiving> extends net.minecraft.client.renderer.entity.RenderLivingBase<T> {
}
