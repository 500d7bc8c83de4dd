/*
 * Builds the two halves of a coffin model on a 128×128 texture. The abstract base declares the
 * shared parts and renders only the base plate. Each subclass builds the plate and attaches the
 * walls and lid to it as children. Both halves span z -8 to 8 around their pivot, and each has
 * walls on three sides only, leaving the other end open.
 */
package net.syvatro.witchery.client.renderer.entity.block.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Rendering needs base to be set, so every subclass must assign it in its constructor.
 */
public abstract class ModelCoffin extends ModelBase {

    public ModelRenderer base;
    public ModelRenderer wallFront;
    public ModelRenderer wallLeft;
    public ModelRenderer wallRight;
    public ModelRenderer lid;

    public ModelCoffin() {
        super();

        field_78090_t = 128;
        field_78089_u = 128;
    }

    @Override
    public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        // The walls and lid are children of base, so this one call draws the whole half.
        this.base.func_78785_a(scale);
    }

    public static class Head extends ModelCoffin {

        public Head() {
            super();

            this.base = new ModelRenderer(this);
            // The pivot at z -8 plus a box from 0 to 16 makes the plate span -8 to 8; Bottom gets
            // the same span from +8 and -16..0.
            this.base.func_78793_a(0F, 21F, -8F);
            this.base.func_78784_a(2, 22).func_178769_a(-8F, 0F, 0F, 16, 3, 16, false);

            this.wallRight = new ModelRenderer(this);
            this.wallRight.func_78793_a(0F, 0F, 0F);
            this.base.func_78792_a(this.wallRight);
            // The side walls run 14 long from z 0 and rise from y -10 to 0 above the plate.
            this.wallRight.func_78784_a(1, 44).func_178769_a(-7F, -10F, 0F, 1, 10, 14, false);

            this.lid = new ModelRenderer(this);
            // The lid box starts one unit back from its pivot, so it covers x -8..8 and y
            // -12..-10, just above the walls' tops at y -10.
            this.lid.func_78793_a(-7F, -11F, 0F);
            this.base.func_78792_a(this.lid);
            this.lid.func_78784_a(4, 1).func_178769_a(-1F, -1F, 0F, 16, 2, 16, false);

            this.wallLeft = new ModelRenderer(this);
            this.wallLeft.func_78793_a(0F, 0F, 0F);
            this.base.func_78792_a(this.wallLeft);
            this.wallLeft.func_78784_a(62, 44).func_178769_a(6F, -10F, 0F, 1, 10, 14, false);

            this.wallFront = new ModelRenderer(this);
            this.wallFront.func_78793_a(0F, 0F, 0F);
            this.base.func_78792_a(this.wallFront);
            // The front wall closes z 14..15, leaving the plate's z 0 end without a wall.
            this.wallFront.func_78784_a(36, 45).func_178769_a(-7F, -10F, 14F, 14, 10, 1, false);
        }
    }

    /**
     * The other half, with the same pieces placed along negative z: its front wall sits at
     * -15..-14 and the end toward the +8 pivot stays open.
     */
    public static class Bottom extends ModelCoffin {

        public Bottom() {
            super();

            this.base = new ModelRenderer(this);
            this.base.func_78793_a(0F, 21F, 8F);
            this.base.func_78784_a(2, 21).func_178769_a(-8F, 0F, -16F, 16, 3, 16, false);

            this.lid = new ModelRenderer(this);
            this.lid.func_78793_a(-7F, -11F, -16F);
            this.base.func_78792_a(this.lid);
            this.lid.func_78784_a(4, 0).func_178769_a(-1F, -1F, 0F, 16, 2, 16, false);

            this.wallFront = new ModelRenderer(this);
            this.wallFront.func_78793_a(0F, 0F, 0F);
            this.base.func_78792_a(this.wallFront);
            this.wallFront.func_78784_a(39, 45).func_178769_a(-7F, -10F, -15F, 14, 10, 1, false);

            this.wallLeft = new ModelRenderer(this);
            this.wallLeft.func_78793_a(0F, 0F, 0F);
            this.base.func_78792_a(this.wallLeft);
            this.wallLeft.func_78784_a(62, 44).func_178769_a(6F, -10F, -14F, 1, 10, 14, false);

            this.wallRight = new ModelRenderer(this);
            this.wallRight.func_78793_a(0F, 0F, 0F);
            this.base.func_78792_a(this.wallRight);
            this.wallRight.func_78784_a(1, 44).func_178769_a(-7F, -10F, -14F, 1, 10, 14, false);
        }
    }
}
