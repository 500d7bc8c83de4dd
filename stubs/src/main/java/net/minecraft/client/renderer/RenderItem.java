// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.RenderItem.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

/** Draws item stacks: a renderer's work, so drawing does nothing. */
public class RenderItem {
    public float zLevel;
    private final TextureManager textureManager;

    public RenderItem(TextureManager textureManager) {
        this.textureManager = textureManager;
    }

    public void renderItem(ItemStack stack, IBakedModel model) {}
    public void renderItem(ItemStack stack, ItemCameraTransforms.TransformType transformType) { func_181564_a(stack, transformType); }
    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transformType) {}
    public void renderItemAndEffectIntoGUI(ItemStack stack, int xPosition, int yPosition) { func_180450_b(stack, xPosition, yPosition); }
    public void func_180450_b(ItemStack stack, int xPosition, int yPosition) {}
    public void renderItemIntoGUI(ItemStack stack, int x, int y) {}
    public void renderItemOverlayIntoGUI(FontRenderer fr, ItemStack stack, int xPosition, int yPosition, String text) { func_180453_a(fr, stack, xPosition, yPosition, text); }
    /**
     * The body is empty; the game's version draws the stack size, or the given text in its place,
     * and the damage and cooldown bars.
     */
    public void func_180453_a(FontRenderer fr, ItemStack stack, int xPosition, int yPosition, String text) {}
    public void renderItemOverlays(FontRenderer fr, ItemStack stack, int xPosition, int yPosition) {}
}
