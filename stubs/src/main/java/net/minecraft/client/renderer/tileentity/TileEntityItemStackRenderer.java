// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

/** Draws items whose model is drawn by code; the base draws nothing. */
public class TileEntityItemStackRenderer {
    public static TileEntityItemStackRenderer instance = new TileEntityItemStackRenderer();

    public void renderByItem(ItemStack itemStackIn) { renderByItem(itemStackIn, 1.0F); }
    public void renderByItem(ItemStack itemStackIn, float partialTicks) { func_192838_a(itemStackIn, partialTicks); }
    public void func_192838_a(ItemStack itemStackIn, float partialTicks) {}
}
