// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelRenderer.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of a model: its boxes, children, pivot and rotation. Drawing does nothing.
 * The code sets some fields under both their names; addBox reconciles mirror before use.
 */
public class ModelRenderer {
    public float textureWidth;
    public float textureHeight;
    private int textureOffsetX;
    private int textureOffsetY;
    public float rotationPointX;
    public float field_78800_c;
    public float rotationPointY;
    public float field_78797_d;
    public float rotationPointZ;
    public float field_78798_e;
    public float rotateAngleX;
    public float field_78795_f;
    public float rotateAngleY;
    public float field_78796_g;
    public float rotateAngleZ;
    public float field_78808_h;
    public boolean mirror;
    public boolean field_78809_i;
    private boolean syncedMirror;
    public boolean showModel = true;
    public boolean field_78806_j = true;
    public boolean isHidden;
    public List<ModelBox> cubeList = new ArrayList<>();
    public List<ModelRenderer> childModels;
    public final String boxName;
    private final ModelBase baseModel;
    public float offsetX;
    public float offsetY;
    public float offsetZ;

    public ModelRenderer(ModelBase model, String boxNameIn) {
        this.baseModel = model;
        this.boxName = boxNameIn;
        this.textureWidth = model.textureWidth();
        this.textureHeight = model.textureHeight();
        model.boxList.add(this);
    }

    public ModelRenderer(ModelBase model) {
        this(model, null);
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model);
        setTextureOffset(texOffX, texOffY);
    }

    private boolean mirror() {
        mirror = field_78809_i = field_78809_i != syncedMirror ? field_78809_i : mirror;
        syncedMirror = mirror;
        return mirror;
    }

    public void addChild(ModelRenderer renderer) { func_78792_a(renderer); }
    public void func_78792_a(ModelRenderer renderer) {
        if (childModels == null) childModels = new ArrayList<>();
        childModels.add(renderer);
    }

    public ModelRenderer setTextureOffset(int x, int y) { return func_78784_a(x, y); }
    public ModelRenderer func_78784_a(int x, int y) {
        textureOffsetX = x;
        textureOffsetY = y;
        return this;
    }

    public ModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth) { return func_78789_a(offX, offY, offZ, width, height, depth); }
    public ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth) {
        cubeList.add(new ModelBox(this, textureOffsetX, textureOffsetY, offX, offY, offZ, width, height, depth, 0.0F, mirror()));
        return this;
    }

    public ModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth, boolean mirrored) { return func_178769_a(offX, offY, offZ, width, height, depth, mirrored); }
    public ModelRenderer func_178769_a(float offX, float offY, float offZ, int width, int height, int depth, boolean mirrored) {
        cubeList.add(new ModelBox(this, textureOffsetX, textureOffsetY, offX, offY, offZ, width, height, depth, 0.0F, mirrored));
        return this;
    }

    public void addBox(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) { func_78790_a(offX, offY, offZ, width, height, depth, scaleFactor); }
    public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {
        cubeList.add(new ModelBox(this, textureOffsetX, textureOffsetY, offX, offY, offZ, width, height, depth, scaleFactor, mirror()));
    }

    public void setRotationPoint(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) { func_78793_a(rotationPointXIn, rotationPointYIn, rotationPointZIn); }
    public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
        rotationPointX = field_78800_c = rotationPointXIn;
        rotationPointY = field_78797_d = rotationPointYIn;
        rotationPointZ = field_78798_e = rotationPointZIn;
    }

    public ModelRenderer setTextureSize(int textureWidthIn, int textureHeightIn) { return func_78787_b(textureWidthIn, textureHeightIn); }
    public ModelRenderer func_78787_b(int textureWidthIn, int textureHeightIn) {
        textureWidth = textureWidthIn;
        textureHeight = textureHeightIn;
        return this;
    }

    public void render(float scale) { func_78785_a(scale); }
    /**
     * Empty, so neither this part nor its childModels are drawn and showModel and isHidden are
     * never read; Minecraft draws the boxes with this part's pivot and rotation, then its
     * children.
     */
    public void func_78785_a(float scale) {}
    public void renderWithRotation(float scale) { func_78791_b(scale); }
    public void func_78791_b(float scale) {}
    public void postRender(float scale) { func_78794_c(scale); }
    /**
     * Empty here; in Minecraft this moves the current GL matrix to the part's pivot and rotation
     * so attached items follow it.
     */
    public void func_78794_c(float scale) {}
}
