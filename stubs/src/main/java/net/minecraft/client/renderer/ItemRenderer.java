// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.ItemRenderer.
package net.minecraft.client.renderer;

public class ItemRenderer {
}
