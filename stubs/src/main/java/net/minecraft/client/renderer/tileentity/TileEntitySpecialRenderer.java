// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer.
package net.minecraft.client.renderer.tileentity;

public class TileEntitySpecialRenderer<T extends net.minecraft.tileentity.TileEntity> {
}
