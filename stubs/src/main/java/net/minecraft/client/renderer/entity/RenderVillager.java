// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderVillager.
package net.minecraft.client.renderer.entity;

public class RenderVillager extends net.minecraft.client.renderer.entity.RenderLiving<net.minecraft.entity.passive.EntityVillager> {
}
