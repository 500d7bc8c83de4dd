// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderPlayer.
package net.minecraft.client.renderer.entity;

public class RenderPlayer extends net.minecraft.client.renderer.entity.RenderLivingBase<net.minecraft.client.entity.AbstractClientPlayer> {
}
