// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderLivingBase.
package net.minecraft.client.renderer.entity;

public abstract class RenderLivingBase<T extends net.minecraft.entity.EntityLivingBase> extends net.minecraft.client.renderer.entity.Render<T> {
}
