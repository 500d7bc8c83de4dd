// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderEntityItem.
package net.minecraft.client.renderer.entity;

public class RenderEntityItem extends net.minecraft.client.renderer.entity.Render<net.minecraft.entity.item.EntityItem> {
}
