// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelBase.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/** An entity model: its parts (boxList), texture size and pose flags; rendering draws nothing. */
public abstract class ModelBase {
    public float swingProgress;
    public boolean isRiding;
    public boolean isChild = true;
    public boolean field_78091_s = true;
    public List<ModelRenderer> boxList = new ArrayList<>();
    /**
     * Unlike Minecraft's single field for each of these, this stub keeps each value in two fields.
     * A write to one reaches the other only when sync() runs, and if both changed since the last
     * sync, the field_ one wins.
     */
    public int textureWidth = 64;
    public int field_78090_t = 64;
    public int textureHeight = 32;
    public int field_78089_u = 32;
    private int syncedWidth = 64;
    private int syncedHeight = 32;
    private boolean syncedChild = true;

    /** Reconciles the fields the code sets under both names (the one changed since the last sync wins). */
    private void sync() {
        textureWidth = field_78090_t = field_78090_t != syncedWidth ? field_78090_t : textureWidth;
        textureHeight = field_78089_u = field_78089_u != syncedHeight ? field_78089_u : textureHeight;
        isChild = field_78091_s = field_78091_s != syncedChild ? field_78091_s : isChild;
        syncedWidth = textureWidth;
        syncedHeight = textureHeight;
        syncedChild = isChild;
    }

    int textureWidth() { sync(); return textureWidth; }
    int textureHeight() { sync(); return textureHeight; }

    public void setChild(boolean child) { isChild = field_78091_s = syncedChild = child; }
    public boolean isChildModel() { sync(); return isChild; }

    public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
    }
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {}

    public void setLivingAnimations(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
        func_78086_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTickTime);
    }
    public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {}

    public ModelRenderer getRandomModelBox(Random rand) { return boxList.get(rand.nextInt(boxList.size())); }

    /** Copies the pose flags of another model. */
    public void setModelAttributes(ModelBase model) {
        swingProgress = model.swingProgress;
        isRiding = model.isRiding;
        setChild(model.isChildModel());
    }
}
