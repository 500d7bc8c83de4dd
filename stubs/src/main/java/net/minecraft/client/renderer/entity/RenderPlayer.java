// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderPlayer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.util.ResourceLocation;

/** Draws players with the wide- or slim-armed player model and their skin. */
public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer> {
    private final boolean smallArms;

    public RenderPlayer(RenderManager renderManager) { this(renderManager, false); }

    public RenderPlayer(RenderManager renderManager, boolean useSmallArms) {
        super(renderManager, new ModelPlayer(0.0F, useSmallArms), 0.5F);
        this.smallArms = useSmallArms;
        // Only armour and held items are added; Minecraft's player renderer adds arrow, cape,
        // head, elytra and more layers.
        addLayer(new LayerBipedArmor(this));
        addLayer(new LayerHeldItem(this));
    }

    public boolean getField_177140_a() { return smallArms; }

    @Override
    public ModelPlayer getMainModel() { return func_177087_b(); }
    @Override
    public ModelPlayer func_177087_b() { return (ModelPlayer) super.func_177087_b(); }

    @Override
    public ResourceLocation getEntityTexture(AbstractClientPlayer entity) { return func_110775_a(entity); }
    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayer entity) { return entity.getLocationSkin(); }

    @Override
    public void func_82422_c() {}

    public void renderRightArm(AbstractClientPlayer clientPlayer) { func_177138_b(clientPlayer); }
    public void func_177138_b(AbstractClientPlayer clientPlayer) {
        // Minecraft first resets the model's swing, sneak and arm angles and draws the sleeve too.
        bindTexture(getEntityTexture(clientPlayer));
        getMainModel().renderRightArm();
    }

    public void renderLeftArm(AbstractClientPlayer clientPlayer) { func_177139_c(clientPlayer); }
    public void func_177139_c(AbstractClientPlayer clientPlayer) {
        bindTexture(getEntityTexture(clientPlayer));
        getMainModel().renderLeftArm();
    }
}
