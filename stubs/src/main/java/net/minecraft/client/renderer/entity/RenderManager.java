// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderManager.
package net.minecraft.client.renderer.entity;

public class RenderManager {
}
