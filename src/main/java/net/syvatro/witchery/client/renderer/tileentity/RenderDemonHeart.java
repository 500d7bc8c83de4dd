/*
 * Draws the demon heart on the client: the model is centred in the block, flipped by a 180 degree
 * turn about Z and shrunk to 0.7. It is then turned by the angle of the direction opposite the one
 * in the low two metadata bits, offset, and rendered at 1/16 pixel scale.
 */
package net.syvatro.witchery.client.renderer.tileentity;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.BlockDemonHeart;
import net.syvatro.witchery.client.model.ModelDemonHeart;

@SideOnly(Side.CLIENT)
public class RenderDemonHeart extends TileEntitySpecialRenderer<BlockDemonHeart.TileEntityDemonHeart> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witchery", "textures/block/demon_heart.png");
    final ModelDemonHeart model = new ModelDemonHeart();

    @Override
    public void render(BlockDemonHeart.TileEntityDemonHeart tileEntity, double posX, double posY, double posZ, float partialTicks, int destroyStage, float alpha) {
        GlStateManager.pushMatrix();
        GlStateManager.translate(posX + 0.5D, posY + 0.5D, posZ + 0.5D);
        this.bindTexture(TEXTURE);

        GlStateManager.rotate(180F, 0F, 0F, 1F);

        double size = 0.7D;
        GlStateManager.scale(size, size, size);

        if (tileEntity.hasWorld()) {
            // Metadata & 3 gives a horizontal index from 0 to 3 (south, west, north, east). For
            // example, 2 is north, whose opposite, south, has angle 0, so there is no turn;
            // without a world this step is skipped.
            GlStateManager.rotate(EnumFacing.byHorizontalIndex(tileEntity.getBlockMetadata() & 3).getOpposite().getHorizontalAngle(), 0.0F, 1.0F, 0.0F);
        }

        // The offset comes after the rotation, so it turns with the heart's facing.
        GlStateManager.translate(0.1F, -0.9F, -0.15F);
        model.render(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);


        GlStateManager.popMatrix();
    }
}
