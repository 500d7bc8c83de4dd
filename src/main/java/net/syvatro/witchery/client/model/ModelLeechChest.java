package net.syvatro.witchery.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * A chest whose lid is split into four quarters that open outward, with one leech inside for
 * each player the chest holds (at most four show).
 */
public class ModelLeechChest extends ModelBase {
    public ModelRenderer chestBelow;
    public ModelRenderer chestLidBL;
    public ModelRenderer chestLidBR;
    public ModelRenderer chestLidFL;
    public ModelRenderer chestLidFR;
    public ModelRenderer[] leeches = new ModelRenderer[4];

    public ModelLeechChest() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        chestBelow = new ModelRenderer(this, 0, 19);
        chestBelow.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
        chestBelow.rotationPointX = 1.0F;
        chestBelow.rotationPointY = 6.0F;
        chestBelow.rotationPointZ = 1.0F;

        // Each quarter pivots on its outer corner at the top of the chest.
        chestLidBL = lidQuarter(0, 0, 1.0F, 15.0F, 0.0F, -7.0F);
        chestLidBR = lidQuarter(28, 0, 15.0F, 15.0F, -7.0F, -7.0F);
        chestLidFL = lidQuarter(0, 8, 1.0F, 1.0F, 0.0F, 0.0F);
        chestLidFR = lidQuarter(28, 8, 15.0F, 1.0F, -7.0F, 0.0F);

        for (int i = 0; i < leeches.length; i++) {
            leeches[i] = new ModelRenderer(this, 0, 44);
            leeches[i].addBox(0.0F, 0.0F, 0.0F, 2, 1, 4, 0.0F);
            leeches[i].rotationPointX = 3.0F + i * 3.0F;
            leeches[i].rotationPointY = 5.0F;
            leeches[i].rotationPointZ = 6.0F;
        }
    }

    private ModelRenderer lidQuarter(int u, int v, float x, float z, float offX, float offZ) {
        ModelRenderer quarter = new ModelRenderer(this, u, v);
        quarter.addBox(offX, -2.0F, offZ, 7, 2, 7, 0.0F);
        quarter.rotationPointX = x;
        quarter.rotationPointY = 6.0F;
        quarter.rotationPointZ = z;
        return quarter;
    }

    /** Draws the chest, its lid and one leech per player held, up to four. */
    public void renderAll(int players) {
        chestLidBL.render(0.0625F);
        chestLidBR.render(0.0625F);
        chestLidFL.render(0.0625F);
        chestLidFR.render(0.0625F);
        chestBelow.render(0.0625F);
        for (int i = 0; i < Math.min(players, leeches.length); i++) {
            leeches[i].render(0.0625F);
        }
    }
}
