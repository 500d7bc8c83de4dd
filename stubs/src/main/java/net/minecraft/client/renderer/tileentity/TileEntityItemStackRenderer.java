// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer.
package net.minecraft.client.renderer.tileentity;

public class TileEntityItemStackRenderer {
}
