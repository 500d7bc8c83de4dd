/*
 * Draws the alluring skull on the client with the vanilla skeleton head model, taking the lit
 * texture when bit 8 of the metadata is set and the unlit one otherwise or without a world. With a
 * world, the block state's facing decides where in the block the head sits and which yaw it takes,
 * while a floor-mounted head keeps the yaw from the stored skull rotation. The model is flipped on
 * X and Y and drawn at 1/16 scale inside a pushed matrix.
 */
package net.syvatro.witchery.client.renderer.tileentity;

import net.minecraft.block.BlockDirectional;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelSkeletonHead;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityAlluringSkull;

@SideOnly(Side.CLIENT)
public class RenderAlluringSkull extends TileEntitySpecialRenderer<TileEntityAlluringSkull> {
    private static final ResourceLocation TEXTURE_OFF = new ResourceLocation("witchery", "textures/block/alluring_skull.png");
    private static final ResourceLocation TEXTURE_ON = new ResourceLocation("witchery", "textures/block/alluring_skull2.png");
    private final ModelSkeletonHead model = new ModelSkeletonHead(0, 0, 64, 32);

    @Override
    public void render(TileEntityAlluringSkull te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        this.bindTexture((te.hasWorld() && (te.getBlockMetadata() & 8) > 0) ? TEXTURE_ON : TEXTURE_OFF);

        GlStateManager.pushMatrix();
        GlStateManager.disableCull();
        // The stored rotation counts sixteenths of a turn, so a value of 4 gives 4 * 360 / 16 = 90
        // degrees.
        float yaw = (float) (te.getSkullRotation() * 360) / 16.0F;

        if (te.hasWorld()) {
            IBlockState iblockstate = te.getWorld().getBlockState(te.getPos());
            EnumFacing direction = (EnumFacing) iblockstate.getValue((IProperty) BlockDirectional.FACING);

            // A wall facing raises the head 0.25 and shifts it 0.24 from the centre, away from the
            // facing direction. South, west and any other facing, such as east, replace the yaw
            // with 180, 270 and 90, while north keeps the yaw from the skull rotation.
            if (direction != EnumFacing.UP) {
                switch (direction) {
                    case NORTH:
                        GlStateManager.translate(x + 0.5D, y + 0.25D, z + 0.74F);
                        break;
                    case SOUTH:
                        GlStateManager.translate(x + 0.5D, y + 0.25D, z + 0.26F);
                        yaw = 180.0F;
                        break;
                    case WEST:
                        GlStateManager.translate(x + 0.74F, y + 0.25D, z + 0.5D);
                        yaw = 270.0F;
                        break;
                    default:
                        GlStateManager.translate(x + 0.26F, y + 0.25D, z + 0.5D);
                        yaw = 90.0F;
                        break;
                }
            } else {
                GlStateManager.translate(x + 0.5D, y, z + 0.5D);
            }
        }

        float scale = 0.0625F;
        GlStateManager.enableRescaleNormal();
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        GlStateManager.enableAlpha();

        // The yaw goes in as the head-yaw argument, with no entity, and 0.0625 scales model pixel
        // units to blocks.
        model.render(null, 0.0F, 0.0F, 0.0F, yaw, 0.0F, scale);
        GlStateManager.popMatrix();
    }
}
