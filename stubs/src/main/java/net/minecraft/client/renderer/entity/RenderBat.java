// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderBat.
package net.minecraft.client.renderer.entity;

public class RenderBat extends net.minecraft.client.renderer.entity.RenderLiving<net.minecraft.entity.passive.EntityBat> {
}
