/*
 * Builds a hellhound head model on a 64×32 texture: a head box with a mouth and two ears attached
 * as children. Each render first sets the head's yaw and pitch from the call's arguments and then
 * draws the head, which carries its children with it.
 */
package net.syvatro.witchery.client.renderer.entity.block.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.syvatro.witchery.util.WitcheryUtils;

public class ModelHellhoundHead extends ModelBase {

    public ModelRenderer head;
    public ModelRenderer rightEar;
    public ModelRenderer leftEar;
    public ModelRenderer mouth;

    public ModelHellhoundHead() {
        field_78090_t = 64;
        field_78089_u = 32;
        this.head = new ModelRenderer(this, 0, 0);
        this.head.func_78790_a(-3, -6, -0.5F, 6, 6, 4, 0);
        // This starting pitch of -π/2 is overwritten on every render, because the render method
        // always sets the angles before drawing.
        this.head.field_78795_f = -1.5707964F;

        this.rightEar = new ModelRenderer(this, 16, 14);
        // The right ear uses the same texture region as the left, but mirrored.
        this.rightEar.field_78809_i = true;
        this.rightEar.func_78793_a(-0.9F, -3, -1.0F);
        this.rightEar.func_78790_a(-2, -5, 2.5F, 2, 2, 1, 0);

        this.leftEar = new ModelRenderer(this, 16, 14);
        this.leftEar.func_78793_a(0.9F, -3, -1);
        this.leftEar.func_78790_a(0, -5, 2.5F, 2, 2, 1, 0);

        this.mouth = new ModelRenderer(this, 0, 11);
        this.mouth.func_78793_a(0, 0, -1);
        this.mouth.func_78790_a(-1.5F, -3, -2.5F, 3, 3, 4, 0);

        // Attaching the parts to the head makes them follow its rotation and render with it.
        this.head.func_78792_a(this.mouth);
        this.head.func_78792_a(this.leftEar);
        this.head.func_78792_a(this.rightEar);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The angles are set before drawing so the head takes this call's yaw and pitch.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        this.head.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // The yaw and pitch arguments go through WitcheryUtils.asRadians before being stored as
        // the head's Y and X angles.
        this.head.field_78796_g = WitcheryUtils.asRadians(netHeadYaw);
        this.head.field_78795_f = WitcheryUtils.asRadians(headPitch);
    }
}
