/*
 * Draws the distillery model turned by its metadata facing, showing one to four bottles according
 * to the count of the stack in slot 2.
 */
package net.syvatro.witchery.client.renderer.entity.block;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.syvatro.witchery.block.entity.TileEntityDistillery;
import net.syvatro.witchery.client.model.ModelDistillery;

public class RenderDistillery extends TileEntitySpecialRenderer<TileEntityDistillery>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("witchery", "textures/block/distillery.png");
	private final ModelDistillery model = new ModelDistillery();

	@Override
	public void func_192841_a(TileEntityDistillery te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {

        GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x + 0.5f, y + 0.5f, z + 0.5f);

		func_147499_a(TEXTURE);
		GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        // After the flip this moves the origin one block up in world space, 1.5 above the block
        // corner.
        GlStateManager.func_179109_b(0, -1,0);

		if (te.func_145830_o()) {
			GlStateManager.func_179114_b(EnumFacing.func_176731_b(te.func_145832_p() & 3).func_176734_d().func_185119_l(), 0, 1, 0);
		}
        // Slot 2 is read as the jar stack. Its count decides how many bottles show.
        ItemStack jars = te.func_70301_a(2);
		if(jars != null) {
            for(int i = 0; i < 4; i++) {
                // The bottle parts belong to this renderer's single model, so their visibility is
                // set on each draw. A count of 2 shows bottles 0 and 1, and any count of 4 or more
                // shows all four.
                model.bottles[i].field_78806_j = i < jars.func_190916_E();
            }
        }
		this.model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		GlStateManager.func_179121_F();
	}
}
