/*
 * Draws the crucible model and, when the tile entity reports a fill fraction above zero, a
 * translucent red quad textured with the blood sprite from the block atlas. The model is drawn
 * under a matrix flipped 180 degrees about Z, and the blood quad is placed inside that same
 * flipped space. The blood pass changes blending, alpha testing and colour inside its own push and
 * pop, and restores them before it pops. Only the outer push and pop frame the whole draw.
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
import net.syvatro.witchery.block.entity.TileEntityBloodCrucible;
import net.syvatro.witchery.client.model.ModelBloodCrucible;

@SideOnly(Side.CLIENT)
public class RenderBloodCrucible extends TileEntitySpecialRenderer<TileEntityBloodCrucible>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("witchery", "textures/block/bloodcrucible.png");

	final ModelBloodCrucible model = new ModelBloodCrucible();

    @Override
    public void func_192841_a(TileEntityBloodCrucible te, double posX, double posY, double posZ, float partialTicks, int destroyStage, float alpha)
    {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)posX, (float)posY, (float)posZ);
        // Together with the next translate this leaves the origin at the block's horizontal centre
        // on its floor, a net offset of (0.5, 0, 0.5).
        GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
        
        GlStateManager.func_179109_b(0,-0.5f,0);

        // The half-turn about Z mirrors X and Y, so every later translate along those axes runs
        // opposite to world space.
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        
        func_147499_a(TEXTURE);
        this.model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        // Zero or less skips the blood pass entirely.
        float f = te.getPercentFilled();

        if (f > 0.0F)
        {
            // The blood UVs are block-atlas coordinates, so the atlas must be bound before the
            // quad is drawn, replacing the crucible texture.
            func_147499_a(TextureMap.field_110575_b);
            GlStateManager.func_179094_E();
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            // Alpha testing is off so the 0.9 alpha blends instead of being cut away.
            GlStateManager.func_179118_c();
            GlStateManager.func_179131_c(1.0F, 0.0F, 0.0F, 0.9F);
            float f1 = -0.1875f;
            // The surface moves along the model's vertical axis with the fill fraction, for
            // example f = 0.5 gives an offset of 0.2.
            float f2 = f-.3f;
            float f3 = -f1;
            GlStateManager.func_179109_b(f1, f2, f3);
            // The 270-degree turn about X lays the quad, built in the XY plane, flat.
            GlStateManager.func_179114_b(270.0F, 1.0F, 0.0F, 0.0F);
            float f4 = 0.0234375F;
            // 0.0234375 is 0.375 / 16, so the 16-unit quad spans 0.375 blocks. Starting it at
            // -0.1875 on both X and the rotated axis centres it on the vertical axis.
            GlStateManager.func_179152_a(f4, f4, f4);
            TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().getTextureExtry("witchery:block/blood_still");

            // A missing sprite skips only the quad, and the state restore below still runs.
            if (sprite != null)
            {
                int x = 0;
                int y = 0;
                int width = 16;
                int height  = 16;

                Tessellator tessellator = Tessellator.func_178181_a();
                BufferBuilder bufferbuilder = tessellator.func_178180_c();
                // Mode 7 is GL quads, and this format expects position, texture, lightmap and
                // colour in that order, which is the order each vertex call below follows.
                bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181711_k);
                int xb = 0;
                // Every vertex gets the same fixed lightmap pair, so the blood's brightness does
                // not vary across the quad.
                int yb = 200;
                // The four vertices pair corners with the sprite's min and max U and V, so the
                // whole sprite maps onto the 16 by 16 square.
                bufferbuilder.func_181662_b(x, height, 0).func_187315_a(sprite.func_94209_e(), sprite.func_94210_h()).func_187314_a(xb, yb).func_181666_a(1.0F, 0.0F, 0.0F, 0.9F).func_181675_d();
                bufferbuilder.func_181662_b(width, height, 0).func_187315_a(sprite.func_94212_f(), sprite.func_94210_h()).func_187314_a(xb, yb).func_181666_a(1.0F, 0.0F, 0.0F, 0.9F).func_181675_d();
                bufferbuilder.func_181662_b(width, y, 0).func_187315_a(sprite.func_94212_f(), sprite.func_94206_g()).func_187314_a(xb, yb).func_181666_a(1.0F, 0.0F, 0.0F, 0.9F).func_181675_d();
                bufferbuilder.func_181662_b(x, y, 0).func_187315_a(sprite.func_94209_e(), sprite.func_94206_g()).func_187314_a(xb, yb).func_181666_a(1.0F, 0.0F, 0.0F, 0.9F).func_181675_d();
                tessellator.func_78381_a();
            }

            // Restores the colour, alpha and blend state changed above before popping.
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179141_d();
            GlStateManager.func_179084_k();
            GlStateManager.func_179121_F();
        }

        // Balances the push at the start of the method.
        GlStateManager.func_179121_F();
    }
}
