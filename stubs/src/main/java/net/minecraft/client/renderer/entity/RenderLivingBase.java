// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderLivingBase.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

/**
 * Draws a living entity with its model and layers. doRender runs the host's call chain
 * (handleRotationFloat, applyRotations, preRenderCallback, the model's animations, angles and render,
 * then each layer); nothing reaches a screen.
 */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    public ModelBase mainModel;
    protected List<LayerRenderer<T>> layerRenderers = new ArrayList<>();

    public RenderLivingBase(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn) {
        super(renderManagerIn);
        this.mainModel = modelBaseIn;
        this.shadowSize = shadowSizeIn;
    }

    public ModelBase getField_77045_g() { return mainModel; }
    public void setField_77045_g(ModelBase model) { mainModel = model; }

    @SuppressWarnings("unchecked")
    public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean addLayer(U layer) { return func_177094_a(layer); }
    @SuppressWarnings("unchecked")
    public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) {
        return layerRenderers.add((LayerRenderer<T>) layer);
    }

    public ModelBase getMainModel() { return func_177087_b(); }
    public ModelBase func_177087_b() { return mainModel; }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ModelBase model = getMainModel();
        model.swingProgress = entity.swingProgress;
        model.isRiding = entity.isRiding();
        model.setChild(entity.isChild());
        float ageInTicks = handleRotationFloat(entity, partialTicks);
        applyRotations(entity, ageInTicks, entityYaw, partialTicks);
        preRenderCallback(entity, partialTicks);
        float limbSwingAmount = Math.min(1.0F, entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks);
        float limbSwing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);
        // Subtracts the current body yaw from the current head yaw; Minecraft interpolates both
        // with partialTicks and clamps the difference while riding.
        float netHeadYaw = entity.rotationYawHead - entity.renderYawOffset;
        model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
        model.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, entity.getRotationPitch(), 0.0625F, entity);
        bindEntityTexture(entity);
        // An invisible entity is never drawn here, while Minecraft still draws it see-through when
        // the viewing player can see it.
        if (!entity.isInvisible()) {
            model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, entity.getRotationPitch(), 0.0625F);
        }
        for (LayerRenderer<T> layer : new ArrayList<>(layerRenderers)) {
            layer.doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, entity.getRotationPitch(), 0.0625F);
        }
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    protected void preRenderCallback(T entitylivingbaseIn, float partialTickTime) { func_77041_b(entitylivingbaseIn, partialTickTime); }
    protected void func_77041_b(T entitylivingbaseIn, float partialTickTime) {}

    protected void applyRotations(T entityLiving, float ageInTicks, float rotationYaw, float partialTicks) { func_77043_a(entityLiving, ageInTicks, rotationYaw, partialTicks); }
    /**
     * Empty in this stub; Minecraft's version turns the model by the body yaw and tips it sideways
     * while the entity is dying.
     */
    protected void func_77043_a(T entityLiving, float ageInTicks, float rotationYaw, float partialTicks) {}

    /** The entity's age in ticks, between ticks. */
    protected float handleRotationFloat(T livingBase, float partialTicks) { return func_77044_a(livingBase, partialTicks); }
    protected float func_77044_a(T livingBase, float partialTicks) { return livingBase.getTicksExisted() + partialTicks; }

    protected float getDeathMaxRotation(T entityLivingBaseIn) { return func_77037_a(entityLivingBaseIn); }
    protected float func_77037_a(T entityLivingBaseIn) { return 90.0F; }

    public void transformHeldFull3DItemLayer() { func_82422_c(); }
    public void func_82422_c() {}
}
