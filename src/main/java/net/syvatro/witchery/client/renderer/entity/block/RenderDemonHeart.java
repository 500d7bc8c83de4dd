/*
 * Draws the demon heart model at 0.7 scale, centred in the block, flipped upright and turned to
 * face the direction stored in the block's metadata.
 */
package net.syvatro.witchery.client.renderer.entity.block;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.BlockDemonHeart;
import net.syvatro.witchery.client.model.ModelDemonHeart;

@SideOnly(Side.CLIENT)
public class RenderDemonHeart extends TileEntitySpecialRenderer<BlockDemonHeart.Entity>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("witchery", "textures/block/demon_heart.png");

	final ModelDemonHeart model = new ModelDemonHeart();

	@Override
	public void func_192841_a(BlockDemonHeart.Entity tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {

		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x + 0.5f, y + 0.5f, z + 0.5f);

		func_147499_a(TEXTURE);
		GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);

		double size = 0.7;
		// The scale comes before the final translate, so that translate's offsets shrink too, for
		// example -0.9 moves only 0.63 blocks.
		GlStateManager.func_179139_a(size, size, size);

		if (tileEntity.func_145830_o()) {
			// The low two bits give a horizontal facing, and the model turns to the angle of its
			// opposite. Index 0 is SOUTH, whose opposite NORTH gives 180 degrees.
			GlStateManager.func_179114_b(EnumFacing.func_176731_b(tileEntity.func_145832_p() & 3).func_176734_d().func_185119_l(), 0, 1, 0);
		}

		GlStateManager.func_179109_b(0.1f, -0.9f, -0.15f);

		this.model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		GlStateManager.func_179121_F();
	}
}
