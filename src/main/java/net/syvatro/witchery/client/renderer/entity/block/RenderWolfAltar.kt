/*
 * Draws a TileEntityWolfAltar with ModelWolfAltar and the wolf altar texture. When func_145830_o
 * is true, it turns the altar by a facing read from the low two bits of the block's stored value.
 * Otherwise it uses the item-form setup described inside the method. The shared steps run first
 * and the branch-specific ones after them, and the model is drawn only once both are in place.
 */
package net.syvatro.witchery.client.renderer.entity.block

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntityWolfAltar
import net.syvatro.witchery.client.renderer.entity.block.model.ModelWolfAltar

class RenderWolfAltar : TileEntitySpecialRenderer<TileEntityWolfAltar>() {
    private val model = ModelWolfAltar()

    override fun func_192841_a(entity: TileEntityWolfAltar, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
        // The superclass render runs before any GlStateManager call made here.
        super.func_192841_a(entity, x, y, z, partialTicks, destroyStage, alpha)

        GlStateManager.func_179094_E()

        // The Float offsets widen to Double, which puts the point at the block's horizontal
        // centre.
        GlStateManager.func_179137_b(x + 0.5f, y + 0.5f, z + 0.5f)

        // Nothing later binds another texture, so both branches draw with TEXTURE.
        this.func_147499_a(TEXTURE)

         GlStateManager.func_179114_b(180f, 0f, 0f, 1f)
         GlStateManager.func_179109_b(0f, -1f, 0f)
         if (entity.func_145830_o()) {
             // The facing passes through func_176734_d before func_185119_l turns it into an
             // angle, a step RenderTeleportDecurse does not have; as there, 7 and 3 gives 3.
             val facing = EnumFacing.func_176731_b(entity.func_145832_p() and 3).func_176734_d()

             GlStateManager.func_179114_b(facing.func_185119_l(), 0f, 1f, 0f)
         }
        else {
             // Item form: shrink and flip the altar for inventory rendering
             GlStateManager.func_179152_a(0.6f, 0.6f, 0.6f)
             GlStateManager.func_179114_b(180f, 0f, 1f, 0f)
             // This comes after the shrink, so 1.5 acts in the scaled space.
             GlStateManager.func_179109_b(0f, 1.5f, 0f)
        }

         // The draw call takes the same arguments as in RenderTeleportDecurse.
         this.model.func_78088_a(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)

         GlStateManager.func_179121_F()
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/block/wolf_altar.png")
    }
}
