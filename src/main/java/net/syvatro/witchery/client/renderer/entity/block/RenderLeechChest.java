/*
 * Draws the leech chest on the client: it flips the model into block space, turns it about the
 * block centre by the metadata facing, eases the interpolated lid angle and spreads it over four
 * lid pieces, then renders the model with the size of the tile entity's player list.
 */
package net.syvatro.witchery.client.renderer.entity.block;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityLeechChest;
import net.syvatro.witchery.client.model.ModelLeechChest;

@SideOnly(Side.CLIENT)
public class RenderLeechChest extends TileEntitySpecialRenderer<TileEntityLeechChest> {
    private static final ResourceLocation RESOURCE_LOCATION = new ResourceLocation("witchery", "textures/block/leechchest.png");
    private final ModelLeechChest model = new ModelLeechChest();

    @Override
    public void render(TileEntityLeechChest chestEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // Without a world the metadata stays 0, which matches no case below, so the chest is drawn
        // unrotated.
        int meta = 0;

        if (chestEntity.hasWorld()) {
            meta = chestEntity.getBlockMetadata();
        }

        this.bindTexture(RESOURCE_LOCATION);

        GlStateManager.pushMatrix();
        GlStateManager.enableRescaleNormal();
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Moving up and forward one block before negating Y and Z keeps the flipped model inside
        // the same block.
        GlStateManager.translate(x, y + 1, z + 1);
        GlStateManager.scale(1.0F, -1.0F, -1.0F);
        GlStateManager.translate(0.5F, 0.5F, 0.5F);

        float pitchAngle = 0.0F;
        // Metadata 2 turns the chest 180 degrees about Y, 4 turns it 90 and 5 turns it -90; any
        // other value leaves 0.
        if (meta == 2) pitchAngle = 180;
        if (meta == 4) pitchAngle = 90;
        if (meta == 5) pitchAngle = -90;

        GlStateManager.rotate(pitchAngle, 0.0F, 1.0F, 0.0F);
        GlStateManager.translate(-0.5F, -0.5F, -0.5F);
        // The angle is interpolated and then eased as 1 - (1 - t)^3: prev 0.2 and current 0.6 at
        // partialTicks 0.5 give 0.4, which becomes 1 - 0.6^3 = 0.784, so opening starts fast and
        // slows near the end.
        float lidAngle = chestEntity.prevLidAngle + (chestEntity.lidAngle - chestEntity.prevLidAngle) * partialTicks;
        lidAngle = 1.0F - lidAngle;
        lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;

        // Each piece tilts by lidAngle times pi/3 on X and Z and pi/6 on Y, which is 60 and 30
        // degrees when fully open. Signs are set per piece so the four corners turn their own
        // ways.
        model.chestLidBL.rotateAngleX = -(lidAngle * (float) Math.PI / 2.0F / 1.5F);
        model.chestLidBL.rotateAngleY = lidAngle * (float) Math.PI / 2.0F / 3.0F;
        model.chestLidBL.rotateAngleZ = lidAngle * (float) Math.PI / 2.0F / 1.5F;
        model.chestLidBR.rotateAngleX = -(lidAngle * (float) Math.PI / 2.0F / 1.5F);
        model.chestLidBR.rotateAngleY = -(lidAngle * (float) Math.PI / 2.0F / 3.0F);
        model.chestLidBR.rotateAngleZ = -(lidAngle * (float) Math.PI / 2.0F / 1.5F);
        model.chestLidFL.rotateAngleX = lidAngle * (float) Math.PI / 2.0F / 1.5F;
        model.chestLidFL.rotateAngleY = -(lidAngle * (float) Math.PI / 2.0F / 3.0F);
        model.chestLidFL.rotateAngleZ = lidAngle * (float) Math.PI / 2.0F / 1.5F;
        model.chestLidFR.rotateAngleX = lidAngle * (float) Math.PI / 2.0F / 1.5F;
        model.chestLidFR.rotateAngleY = lidAngle * (float) Math.PI / 2.0F / 3.0F;
        model.chestLidFR.rotateAngleZ = -(lidAngle * (float) Math.PI / 2.0F / 1.5F);

        model.renderAll(chestEntity.getPlayers().size());
        GlStateManager.disableRescaleNormal();
        GlStateManager.popMatrix();
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
