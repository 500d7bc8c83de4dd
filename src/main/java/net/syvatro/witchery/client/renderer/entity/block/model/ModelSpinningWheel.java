/*
 * Builds a fixed 3D model of a spinning wheel out of boxes and draws it. The constructor attaches
 * every part to body, either directly or through wheel, so the single body.render call in render
 * draws the whole tree. Each child is placed and turned relative to its parent's pivot. All angles
 * are set once at construction, and render ignores its entity and motion arguments.
 */
package net.syvatro.witchery.client.renderer.entity.block.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelSpinningWheel extends ModelBase {
    public ModelRenderer body;
    public ModelRenderer southBLeg;
    public ModelRenderer table;
    public ModelRenderer woolHolder;
    public ModelRenderer northBLeg;
    public ModelRenderer northLeg;
    public ModelRenderer southLeg;
    public ModelRenderer wheel;
    public ModelRenderer innerWheel1;
    public ModelRenderer innerWheel2;
    public ModelRenderer wool;

    public ModelSpinningWheel() {
        // Set before any ModelRenderer is created here, because each part copies the model's
        // texture size when it is constructed.
        textureWidth = 16;
        textureHeight = 16;

        body = new ModelRenderer(this);
        // Model Y grows downward, so a pivot 24 units down puts body's origin at the model's
        // floor, and the children's negative Y offsets lift them above it.
        body.setRotationPoint(0.0F, 24.0F, 0.0F);
        body.setTextureOffset(0, 5).addBox(-2.3F, -11.9F, -1.5F, 1, 6, 1, false);
        body.setTextureOffset(0, 5).addBox(-2.3F, -11.8F, 0.5F, 1, 6, 1, false);

        southBLeg = new ModelRenderer(this);
        southBLeg.setRotationPoint(5.25F, -4.4F, -2.3F);
        body.addChild(southBLeg);
        // About -20 degrees about X. northBLeg, northLeg and southLeg use plus or minus the same
        // tilt, so each leg pair splays apart along Z.
        setRotationAngle(southBLeg, -0.3491F, 0.0F, 0.0F);
        southBLeg.setTextureOffset(0, 5).addBox(-0.5F, -5.0F, -0.5F, 1, 10, 1, false);

        table = new ModelRenderer(this);
        table.setRotationPoint(3.0F, -1.0F, 0.0F);
        body.addChild(table);
        setRotationAngle(table, 0.0F, 0.0F, -0.4363F);
        table.setTextureOffset(0, 5).addBox(-6.0F, -7.0F, -2.5F, 13, 1, 5, false);

        woolHolder = new ModelRenderer(this);
        woolHolder.setRotationPoint(4.5F, -11.6F, 0.0F);
        body.addChild(woolHolder);
        setRotationAngle(woolHolder, 0.0F, 0.0F, 1.5708F);
        woolHolder.setTextureOffset(0, 0).addBox(-3.0F, -0.5F, -0.5F, 6, 1, 1, false);

        northBLeg = new ModelRenderer(this);
        northBLeg.setRotationPoint(0.0F, 0.2F, 1.3F);
        body.addChild(northBLeg);
        setRotationAngle(northBLeg, 0.3491F, 0.0F, 0.0F);
        // Unlike the other legs, this leg is placed by its box offset rather than its pivot. Its
        // 20-degree tilt therefore swings it around a point near body's origin instead of around
        // its own centre.
        northBLeg.setTextureOffset(0, 5).addBox(4.75F, -9.0F, 2.0F, 1, 10, 1, false);

        northLeg = new ModelRenderer(this);
        northLeg.setRotationPoint(-3.5F, -2.3F, -1.6F);
        body.addChild(northLeg);
        setRotationAngle(northLeg, -0.3491F, 0.0F, 0.0F);
        northLeg.setTextureOffset(0, 9).addBox(-0.5F, -3.0F, -0.5F, 1, 6, 1, false);

        southLeg = new ModelRenderer(this);
        southLeg.setRotationPoint(-3.5F, -2.3F, 1.6F);
        body.addChild(southLeg);
        setRotationAngle(southLeg, 0.3491F, 0.0F, 0.0F);
        southLeg.setTextureOffset(0, 9).addBox(-0.5F, -3.0F, -0.5F, 1, 6, 1, false);

        wheel = new ModelRenderer(this);
        wheel.setRotationPoint(-1.8F, -11.3F, 0.0F);
        body.addChild(wheel);
        // The four boxes form a square rim about 6 by 6, running from x -3.04 to 2.96 and y -3.06
        // to 2.94. Wheel's pivot sits within a few hundredths of the rim's centre, so a Z turn of
        // wheel would spin the rim and both spokes in place.
        wheel.setTextureOffset(0, 0).addBox(-3.0414F, -2.0586F, -0.5F, 1, 4, 1, false);
        wheel.setTextureOffset(0, 0).addBox(-3.0414F, -3.0586F, -0.5F, 6, 1, 1, false);
        wheel.setTextureOffset(0, 0).addBox(-3.0414F, 1.9414F, -0.5F, 6, 1, 1, false);
        wheel.setTextureOffset(0, 0).addBox(1.9586F, -2.0586F, -0.5F, 1, 4, 1, false);

        innerWheel1 = new ModelRenderer(this);
        innerWheel1.setRotationPoint(0.0F, 0.0F, 0.0F);
        wheel.addChild(innerWheel1);
        // Turns of plus and minus 45 degrees about Z cross the two 6-long, zero-depth spokes into
        // an X inside the rim.
        setRotationAngle(innerWheel1, 0.0F, 0.0F, -0.7854F);
        innerWheel1.setTextureOffset(0, 3).addBox(-3.0F, -0.5F, 0.0F, 6, 1, 0, false);

        innerWheel2 = new ModelRenderer(this);
        innerWheel2.setRotationPoint(0.2F, -0.1F, 0.1F);
        wheel.addChild(innerWheel2);
        setRotationAngle(innerWheel2, 0.0F, 0.0F, 0.7854F);
        innerWheel2.setTextureOffset(0, 3).addBox(-3.0F, -0.5F, 0.0F, 6, 1, 0, false);

        wool = new ModelRenderer(this);
        wool.setRotationPoint(4.5F, -12.45F, 0.0F);
        body.addChild(wool);
        wool.setTextureOffset(8, 11).addBox(-1.0F, -1.5F, -1.0F, 2, 3, 2, false);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        body.render(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.rotateAngleX = x;
        modelRenderer.rotateAngleY = y;
        modelRenderer.rotateAngleZ = z;
    }
}
