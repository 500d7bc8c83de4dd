/*
 * Draws a silver vat block entity in two passes inside one pushed matrix: first the vat model with
 * its own texture, then a single flat square cut from the block texture atlas, tinted blue and
 * placed inside the vat. The second pass turns blending on and the alpha test off, and it tints
 * the color. All of these changes, plus the matrix push, are undone at the end of the method, so
 * later block renders start from the usual state.
 */
package net.syvatro.witchery.client.renderer.entity.block;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntitySilverVat;
import net.syvatro.witchery.client.model.ModelSilverVat;

@SideOnly(Side.CLIENT)
public class RenderSilverVat extends TileEntitySpecialRenderer<TileEntitySilverVat> {
    /**
     * Bound only for the model pass; the square uses the block atlas instead.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("witchery", "textures/block/silvervat.png");
    /**
     * One model instance is shared by every vat this renderer draws.
     */
    final ModelSilverVat model = new ModelSilverVat();

    @Override
    public void func_192841_a(TileEntitySilverVat silverVat, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);
        this.func_147499_a(TEXTURE);
        // Flipping 180° about Z and then moving -1 along the flipped Y puts the origin at 0.5 + 1
        // = 1.5 blocks above the block's corner, so at the 1/16 scale passed to the model, a model
        // Y of 24 lands on the block floor.
        GlStateManager.func_179114_b(180, 0, 0, 1);
        GlStateManager.func_179109_b(0, -1, 0);
        model.render(0.0625f, silverVat);
        // The sprite's U/V values below are coordinates inside the block atlas, so that atlas must
        // be bound before drawing the square.
        this.func_147499_a(TextureMap.field_110575_b);
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // With the alpha test off, low-alpha texels blend through instead of being discarded.
        GlStateManager.func_179118_c();
        int color = 0x345fda;
        // Each channel is shifted out and divided by 256: 0x34 = 52 gives red ≈ 0.203, 0x5f = 95
        // gives green ≈ 0.371, and 0xda = 218 gives blue ≈ 0.852.
        float red = ((color >>> 16) & 0xFF) / 256.0F;
        float green = ((color >>> 8) & 0xFF) / 256.0F;
        float blue = (color & 0xFF) / 256.0F;
        float alphaColor = 1;

        GlStateManager.func_179131_c(red, green, blue, alphaColor);
        // The square is 16 units × 0.046875 = 0.75 wide, and -0.375 is half of that, so moving by
        // (w, depth, -w) and then rotating centers the square on the vat's vertical axis; depth
        // sets its height in the flipped frame.
        float w = -0.375f;
        float depth = 1.1999999F;
        GlStateManager.func_179109_b(w, depth, -w);
        // A 270° turn about X lays the square's XY plane flat.
        GlStateManager.func_179114_b(270.0F, 1.0F, 0.0F, 0.0F);
        float s = 0.046875F;
        GlStateManager.func_179152_a(s, s, s);

        // Null when the atlas has no sprite under this name; the quad is then skipped, but the
        // state restore after the if still runs.
        TextureAtlasSprite icon = Minecraft.func_71410_x().func_147117_R().getTextureExtry("witchery:textures/block/brew_still.png");
        if (icon != null) {
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            // Mode 7 is GL_QUADS, and this format expects position, texture, lightmap and color
            // for each vertex, in the same order as each chain below.
            buffer.func_181668_a(7, DefaultVertexFormats.field_181711_k);
            // These fixed lightmap coordinates go on every vertex, so the square's brightness does
            // not follow the world light at the vat.
            int lightX = 0;
            int lightY = 200;
            // The four corners go around the 16×16 square, and each takes the matching sprite
            // edge, so the whole sprite stretches across it.
            buffer.func_181662_b(0.0D, 16.0D, 0.0D).func_187315_a(icon.func_94209_e(), icon.func_94210_h()).func_187314_a(lightX, lightY).func_181666_a(red, green, blue, alphaColor).func_181675_d();
            buffer.func_181662_b(16.0D, 16.0D, 0.0D).func_187315_a(icon.func_94212_f(), icon.func_94210_h()).func_187314_a(lightX, lightY).func_181666_a(red, green, blue, alphaColor).func_181675_d();
            buffer.func_181662_b(16.0D, 0.0D, 0.0D).func_187315_a(icon.func_94212_f(), icon.func_94206_g()).func_187314_a(lightX, lightY).func_181666_a(red, green, blue, alphaColor).func_181675_d();
            buffer.func_181662_b(0.0D, 0.0D, 0.0D).func_187315_a(icon.func_94209_e(), icon.func_94206_g()).func_187314_a(lightX, lightY).func_181666_a(red, green, blue, alphaColor).func_181675_d();
            tessellator.func_78381_a();
        }
        GlStateManager.func_179141_d();

        GlStateManager.func_179084_k();
        // Resetting to white keeps the tint off whatever is drawn next; popping the matrix drops
        // every translate, rotate and scale made above.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179121_F();
    }

}
