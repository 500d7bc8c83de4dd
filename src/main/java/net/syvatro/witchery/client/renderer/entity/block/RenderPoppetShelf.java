/*
 * Draws the poppet shelf model, then each poppet in the shelf's inventory as a floating item in a
 * grid on the shelf. A single item entity is reused, with each poppet's stack swapped in before it
 * is drawn. With fancy graphics enabled, the poppets spin with the system clock.
 */
package net.syvatro.witchery.client.renderer.entity.block;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.syvatro.witchery.block.entity.TileEntityPoppetShelf;
import net.syvatro.witchery.client.renderer.entity.block.model.ModelPoppetShelf;
import net.syvatro.witchery.item.WitcheryPoppetItems;

public class RenderPoppetShelf extends TileEntitySpecialRenderer<TileEntityPoppetShelf>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("witchery", "textures/block/poppet_shelf.png");
	private final ModelBase model = new ModelPoppetShelf();

	@Override
	public void func_192841_a(TileEntityPoppetShelf te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x - 0.5f, y + 1, z + 0.5f);

		GlStateManager.func_179109_b(0.5f, 0.5f, 0.5f);

		func_147499_a(TEXTURE);
		GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179109_b(-0.5f, 0, -0.5f);
		this.model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

		// The clock is in milliseconds, so this is milliseconds / 10 degrees. Halved at the use
		// below, that gives 50 degrees per second.
		float rotational = (float) (Minecraft.func_71386_F() / 3000.0F * 300.0f);
		EntityItem entityItem = new EntityItem(te.func_145831_w());
		// A fixed hover start keeps the item entity's own animation offset the same for every
		// poppet.
		entityItem.field_70290_d = 0.0F;

        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179091_B();
        GlStateManager.func_179109_b(0, 0, 0);

		// Fixed lightmap coordinates light the poppets at one brightness regardless of world
		// light.
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 170.0F, 170.0F);
		GlStateManager.func_179109_b(-0.5f, 0.6f, -0.5f);
        GlStateManager.func_179131_c(1,1,1,1);
		// Grid shifts below are applied after this halving, so a 0.5 shift moves 0.25 blocks.
		GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f);
		
		float xShift = 0;
		float yShift = 0;
		float zShift = 0.5f;
        boolean fancy = Minecraft.func_71410_x().field_71474_y.field_74347_j;
        // The shifts advance for every slot, empty or not, so each position stays tied to its slot
        // index.
        for(int i = 0; i < te.func_70302_i_() && i <= 46; i++) {
        	xShift += 0.5f;
        	
        	// Slots 0 to 2 sit at z 0.5 with x 0.5, 1.0, 1.5. Slots 3, 6 and 9 each start a new
        	// row 0.5 further in z, and from slot 9 onward x keeps growing along that last row.
        	if (i == 3 || i == 6|| i == 9) {
        		zShift += 0.5f;
        		xShift = 0.5f;
        	}
        	
            if(!te.func_70301_a(i).func_190926_b() && te.func_70301_a(i).func_77973_b() instanceof WitcheryPoppetItems.ItemPoppet) {
                ItemStack newStack = te.func_70301_a(i).func_77946_l();
                // The copy is cut to one item so a stacked poppet still draws as a single item.
                newStack.func_190920_e(1);
                entityItem.func_92058_a(newStack);
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(xShift, yShift, zShift);
                if (fancy) {
                    GlStateManager.func_179114_b(rotational / 2.0f, 0.0f, 1.0f, 0.0f);
                }

                // The entity is drawn at the current matrix origin with partial ticks 1. The
                // per-item push and pop keep each slot's translate and spin from reaching the next
                // slot.
                Minecraft.func_71410_x().func_175598_ae().func_188391_a(entityItem, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
                GlStateManager.func_179121_F();
            }
        }

		GlStateManager.func_179101_C();
        GlStateManager.func_179131_c(1f,1f,1f,1f);

		GlStateManager.func_179121_F();
	}
}
