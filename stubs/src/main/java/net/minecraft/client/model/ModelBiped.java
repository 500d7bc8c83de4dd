// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelBiped.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumHandSide;

/**
 * A head, body, two arms and two legs. The code sets the parts and poses under both their names,
 * so the stand-in reconciles each pair (the one changed since the last sync wins) before reading it.
 */
public class ModelBiped extends ModelBase {
    public ModelRenderer bipedHead;
    public ModelRenderer field_78116_c;
    public ModelRenderer bipedHeadwear;
    public ModelRenderer field_178720_f;
    public ModelRenderer bipedBody;
    public ModelRenderer field_78115_e;
    public ModelRenderer bipedRightArm;
    public ModelRenderer field_178723_h;
    public ModelRenderer bipedLeftArm;
    public ModelRenderer field_178724_i;
    public ModelRenderer bipedRightLeg;
    public ModelRenderer field_178721_j;
    public ModelRenderer bipedLeftLeg;
    public ModelRenderer field_178722_k;
    public ArmPose leftArmPose = ArmPose.EMPTY;
    public ArmPose field_187075_l = ArmPose.EMPTY;
    public ArmPose rightArmPose = ArmPose.EMPTY;
    public ArmPose field_187076_m = ArmPose.EMPTY;
    public boolean isSneak;
    public boolean field_78117_n;
    private final Object[] synced = new Object[10];

    public ModelBiped() { this(0.0F); }

    public ModelBiped(float modelSize) { this(modelSize, 0.0F, 64, 32); }

    public ModelBiped(float modelSize, float yOffset, int textureWidthIn, int textureHeightIn) {
        textureWidth = field_78090_t = textureWidthIn;
        textureHeight = field_78089_u = textureHeightIn;
        bipedHead = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize, 0.0F, yOffset, 0.0F);
        bipedHeadwear = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F, 0.0F, yOffset, 0.0F);
        bipedBody = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize, 0.0F, yOffset, 0.0F);
        bipedRightArm = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, -5.0F, 2.0F + yOffset, 0.0F);
        bipedLeftArm = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, 5.0F, 2.0F + yOffset, 0.0F);
        // The box was added before mirror was set, so its ModelBox keeps mirror false; Minecraft
        // sets mirror before addBox, mirroring the left arm and leg textures.
        bipedLeftArm.mirror = true;
        bipedRightLeg = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, -1.9F, 12.0F + yOffset, 0.0F);
        bipedLeftLeg = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F + yOffset, 0.0F);
        bipedLeftLeg.mirror = true;
        syncParts();
    }

    private ModelRenderer part(int u, int v, float x, float y, float z, int dx, int dy, int dz, float size, float px, float py, float pz) {
        ModelRenderer part = new ModelRenderer(this, u, v);
        part.addBox(x, y, z, dx, dy, dz, size);
        part.setRotationPoint(px, py, pz);
        return part;
    }

    @SuppressWarnings("unchecked")
    private <T> T pick(int index, T mcp, T srg) {
        T value = srg != synced[index] ? srg : mcp;
        synced[index] = value;
        return value;
    }

    private void syncParts() {
        bipedHead = field_78116_c = pick(0, bipedHead, field_78116_c);
        bipedHeadwear = field_178720_f = pick(1, bipedHeadwear, field_178720_f);
        bipedBody = field_78115_e = pick(2, bipedBody, field_78115_e);
        bipedRightArm = field_178723_h = pick(3, bipedRightArm, field_178723_h);
        bipedLeftArm = field_178724_i = pick(4, bipedLeftArm, field_178724_i);
        bipedRightLeg = field_178721_j = pick(5, bipedRightLeg, field_178721_j);
        bipedLeftLeg = field_178722_k = pick(6, bipedLeftLeg, field_178722_k);
        leftArmPose = field_187075_l = pick(7, leftArmPose, field_187075_l);
        rightArmPose = field_187076_m = pick(8, rightArmPose, field_187076_m);
        isSneak = field_78117_n = pick(9, isSneak, field_78117_n);
    }

    /** Poses the parts, then renders each (drawing nothing). */
    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        syncParts();
        for (ModelRenderer part : new ModelRenderer[]{bipedHead, bipedBody, bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg, bipedHeadwear}) {
            if (part != null) part.render(scale);
        }
    }

    /** Turns the head to the look angles and swings arms and legs against each other with the walk. */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        syncParts();
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        setAngles(bipedHead, headPitch * 0.017453292F, netHeadYaw * 0.017453292F);
        setAngles(bipedHeadwear, headPitch * 0.017453292F, netHeadYaw * 0.017453292F);
        setAngles(bipedRightArm, swing, 0.0F);
        setAngles(bipedLeftArm, -swing, 0.0F);
        setAngles(bipedRightLeg, -swing * 1.4F, 0.0F);
        setAngles(bipedLeftLeg, swing * 1.4F, 0.0F);
        if (rightArmPose == ArmPose.ITEM) setAngles(bipedRightArm, bipedRightArm.rotateAngleX * 0.5F - 0.31415927F, 0.0F);
        if (leftArmPose == ArmPose.ITEM) setAngles(bipedLeftArm, bipedLeftArm.rotateAngleX * 0.5F - 0.31415927F, 0.0F);
        if (isSneak) setAngles(bipedBody, 0.5F, 0.0F);
        else setAngles(bipedBody, 0.0F, 0.0F);
    }

    private static void setAngles(ModelRenderer part, float x, float y) {
        if (part == null) return;
        part.rotateAngleX = part.field_78795_f = x;
        part.rotateAngleY = part.field_78796_g = y;
    }

    @Override
    public void setModelAttributes(ModelBase model) {
        super.setModelAttributes(model);
        if (model instanceof ModelBiped) {
            ModelBiped biped = (ModelBiped) model;
            biped.syncParts();
            syncParts();
            leftArmPose = field_187075_l = biped.leftArmPose;
            rightArmPose = field_187076_m = biped.rightArmPose;
            isSneak = field_78117_n = biped.isSneak;
            syncParts();
        }
    }

    public void setVisible(boolean visible) {
        syncParts();
        for (ModelRenderer part : new ModelRenderer[]{bipedHead, bipedHeadwear, bipedBody, bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg}) {
            if (part != null) part.showModel = part.field_78806_j = visible;
        }
    }

    public void postRenderArm(float scale, EnumHandSide side) {
        getArmForSide(side).postRender(scale);
    }

    protected ModelRenderer getArmForSide(EnumHandSide side) {
        syncParts();
        return side == EnumHandSide.LEFT ? bipedLeftArm : bipedRightArm;
    }

    /**
     * Always RIGHT in this stub; Minecraft's version asks a living entity which hand it uses and
     * gives RIGHT only for other entities.
     */
    protected EnumHandSide getMainHand(Entity entityIn) { return EnumHandSide.RIGHT; }

    public static enum ArmPose {
        EMPTY,
        ITEM,
        BLOCK,
        BOW_AND_ARROW
    }
}
