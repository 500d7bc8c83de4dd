/*
 * Draws the blood crucible on the client: the crucible model is rendered from the block's bottom
 * centre, and when the tile entity reports a fill above zero, one red, 0.9-alpha quad textured
 * with the blood sprite from the block atlas is drawn at an offset that follows the fill. The
 * inner push and pop scope the liquid's blend and transform state, so the outer matrix and GL
 * state are restored afterward.
 */
package net.syvatro.witchery.client.renderer.tileentity;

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
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderBloodCrucible extends TileEntitySpecialRenderer<TileEntityBloodCrucible> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witchery", "textures/block/bloodcrucible.png");
    final ModelBloodCrucible model = new ModelBloodCrucible();

    @Override
    public void render(TileEntityBloodCrucible crucible, double posX, double posY, double posZ, float partialTicks, int destroyStage, float alpha) {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) posX, (float) posY, (float) posZ);
        GlStateManager.translate(0.5F, 0.5F, 0.5F);
        // Going to the centre and then down half a block leaves the origin at the bottom centre,
        // and the 180 degree turn about Z negates X and Y for the model.
        GlStateManager.translate(0F, -0.5F, 0F);
        GlStateManager.rotate(180, 0F, 0F, 1F);

        bindTexture(TEXTURE);
        model.render(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

        float percentFilled = crucible.getPercentFilled();

        if (percentFilled > 0.0F) {
            bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);

            GlStateManager.pushMatrix();
            GlStateManager.enableBlend();
            GlStateManager.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            GlStateManager.disableAlpha();
            GlStateManager.color(1.0F, 0.0F, 0.0F, 0.9F);

            // The offset works out to -0.1875, or 3/16 of a block, and the depth is the fill minus
            // 0.3, so 0.8 filled gives 0.5 along the flipped Y axis.
            float offsetX = 0.5F - 0.6875F;
            float depth = percentFilled - 0.3F;
            GlStateManager.translate(offsetX, depth, -offsetX);
            GlStateManager.rotate(270.0F, 1.0F, 0.0F, 0.0F);

            // The scale 3/64 is halved to 0.0234375, so the 16-unit quad spans 0.375 blocks;
            // starting from the -0.1875 offset and laid flat by the 270 degree turn, it ends up
            // centred on the axis in both X and Z.
            float scale = 0.046875F;
            GlStateManager.scale(scale / 2.0F, scale / 2.0F, scale / 2.0F);

            TextureAtlasSprite icon = Minecraft.getMinecraft().getTextureMapBlocks().getTextureExtry("witchery:block/blood_still");

            if (icon != null) {
                int x = 0;
                int y = 0;
                int u = 16;
                int v = 16;

                Tessellator tessellator = Tessellator.getInstance();
                BufferBuilder buffer = tessellator.getBuffer();
                buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_LMAP_COLOR);

                // Fixed light values of 0 sky and 200 block make the liquid's brightness
                // independent of the light around the crucible.
                int skyLight = 0;
                int blockLight = 200;
                buffer.pos(x, v, 0.0D).tex(icon.getMinU(), icon.getMaxV()).lightmap(skyLight, blockLight).color(1.0F, 0.0F, 0.0F, 0.9F).endVertex();
                buffer.pos(u, v, 0.0D).tex(icon.getMaxU(), icon.getMaxV()).lightmap(skyLight, blockLight).color(1.0F, 0.0F, 0.0F, 0.9F).endVertex();
                buffer.pos(u, y, 0.0D).tex(icon.getMaxU(), icon.getMinV()).lightmap(skyLight, blockLight).color(1.0F, 0.0F, 0.0F, 0.9F).endVertex();
                buffer.pos(x, y, 0.0D).tex(icon.getMinU(), icon.getMinV()).lightmap(skyLight, blockLight).color(1.0F, 0.0F, 0.0F, 0.9F).endVertex();
                tessellator.draw();
            }

            // White, the alpha test and no blending are restored before popping, so later draws
            // are not tinted red.
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.enableAlpha();
            GlStateManager.disableBlend();
            GlStateManager.popMatrix();
        }

        GlStateManager.popMatrix();
    }
}
