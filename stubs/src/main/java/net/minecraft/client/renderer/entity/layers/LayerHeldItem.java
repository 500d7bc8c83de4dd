// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.layers.LayerHeldItem.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumHandSide;

/** Draws what the entity holds, each hand moved to its arm (the item itself draws nothing). */
public class LayerHeldItem implements LayerRenderer<EntityLivingBase> {
    protected final RenderLivingBase<?> livingEntityRenderer;

    public LayerHeldItem(RenderLivingBase<?> livingEntityRendererIn) {
        this.livingEntityRenderer = livingEntityRendererIn;
    }

    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        boolean rightHanded = entity.getPrimaryHand() == EnumHandSide.RIGHT;
        // This stub only moves to the arm; Minecraft's layer then rotates and draws the stack,
        // shifted while sneaking.
        if (!entity.getHeldItemMainhand().isEmpty()) translateToHand(rightHanded ? EnumHandSide.RIGHT : EnumHandSide.LEFT);
        if (!entity.getHeldItemOffhand().isEmpty()) translateToHand(rightHanded ? EnumHandSide.LEFT : EnumHandSide.RIGHT);
    }

    protected void translateToHand(EnumHandSide side) { func_191361_a(side); }
    protected void func_191361_a(EnumHandSide side) {
        if (livingEntityRenderer.getMainModel() instanceof ModelBiped) {
            ((ModelBiped) livingEntityRenderer.getMainModel()).postRenderArm(0.0625F, side);
        }
    }

    @Override
    public boolean func_177142_b() { return false; }
}
