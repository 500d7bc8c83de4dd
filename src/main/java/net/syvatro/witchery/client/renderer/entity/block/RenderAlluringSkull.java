/*
 * Draws a skull model whose texture and placement come from the tile entity's block metadata. Bit
 * 8 of the metadata selects the lit texture. The low three bits give a facing, which picks a floor
 * or wall position. A floor skull turns by its stored sixteen-step rotation, while most wall
 * facings use a fixed yaw. The matrix push at the start is matched by the pop at the end.
 */
package net.syvatro.witchery.client.renderer.entity.block;

import net.minecraft.client.model.ModelSkeletonHead;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityAlluringSkull;

@SideOnly(Side.CLIENT)
public class RenderAlluringSkull extends TileEntitySpecialRenderer<TileEntityAlluringSkull>
{
	private static final ResourceLocation TEXTURE_OFF = new ResourceLocation("witchery", "textures/block/alluring_skull.png");
	private static final ResourceLocation TEXTURE_ON = new ResourceLocation("witchery", "textures/block/alluring_skull2.png");
	private final ModelSkeletonHead model = new ModelSkeletonHead(0, 0, 64, 32);

	@Override
	public void func_192841_a(TileEntityAlluringSkull te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		// Both metadata reads depend on the tile entity having a world, so a skull with no world
		// uses the unlit texture.
		func_147499_a(te.func_145830_o() && (te.func_145832_p() & 8) > 0 ? TEXTURE_ON : TEXTURE_OFF);
        GlStateManager.func_179094_E();
        // Converts the sixteen-step rotation into degrees, for example a rotation of 4 gives 4 *
        // 360 / 16 = 90.
        float yaw = te.getSkullRotation() * 360 / 16.0F;

        if (te.func_145830_o())
        {
            // The low three bits are a facing index, and the branch below offsets wall skulls 0.24
            // from the block centre and 0.25 up.
            EnumFacing facing = EnumFacing.func_82600_a(te.func_145832_p() & 7);

            switch (facing) {
				case UP:
					GlStateManager.func_179137_b(x + 0.5, y, z + 0.5);
					break;
				case NORTH:
					GlStateManager.func_179137_b(x + 0.5, y + 0.25, z + 0.74F);
					break;
				case SOUTH:
					GlStateManager.func_179137_b(x + 0.5, y + 0.25, z + 0.26F);
					yaw = 180;
					break;
				case WEST:
					GlStateManager.func_179137_b(x + 0.74F, y + 0.25, z + 0.5);
					yaw = 270;
					break;
				// Any facing not listed above, including DOWN, takes this branch.
				default:
					GlStateManager.func_179137_b(x + 0.26F, y + 0.25, z + 0.5);
					yaw = 90;
					break;
			}
        }
        
        float scale = 0.0625F;
        GlStateManager.func_179091_B();
        // Flipping X and Y turns the model right way up, and the 0.0625 scale turns the model's
        // sixteenth-of-a-block units into blocks.
        GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
        this.model.func_78088_a(null, 0.0F, 0.0F, 0.0F, yaw, 0.0F, scale);
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
	}
}
