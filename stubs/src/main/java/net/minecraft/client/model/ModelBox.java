// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelBox.
package net.minecraft.client.model;

/** One box of a model part: its corners (grown by delta on every side), texture offset and mirroring. */
public class ModelBox {
    public final float posX1;
    public final float posY1;
    public final float posZ1;
    public final float posX2;
    public final float posY2;
    public final float posZ2;
    public final int texU;
    public final int texV;
    public final boolean mirror;
    public String boxName;

    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
        this.texU = texU;
        this.texV = texV;
        this.mirror = mirror;
        this.posX1 = x - delta;
        this.posY1 = y - delta;
        this.posZ1 = z - delta;
        this.posX2 = x + dx + delta;
        this.posY2 = y + dy + delta;
        this.posZ2 = z + dz + delta;
    }

    public ModelBox setBoxName(String name) {
        this.boxName = name;
        return this;
    }
}
