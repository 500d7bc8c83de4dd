// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.ItemRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Draws held items: a renderer's work, so drawing does nothing. */
public class ItemRenderer {
    private final net.minecraft.client.Minecraft mc;

    public ItemRenderer(net.minecraft.client.Minecraft mcIn) {
        this.mc = mcIn;
    }

    public void renderItem(EntityLivingBase entity, ItemStack heldStack, ItemCameraTransforms.TransformType transform) { func_178099_a(entity, heldStack, transform); }
    public void func_178099_a(EntityLivingBase entity, ItemStack heldStack, ItemCameraTransforms.TransformType transform) {}
}
