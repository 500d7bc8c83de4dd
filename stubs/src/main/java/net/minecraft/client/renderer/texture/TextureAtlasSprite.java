// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.texture.TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

/** A named region (u/v bounds) of a texture atlas. */
public class TextureAtlasSprite {
    private final String iconName;
    protected float minU;
    /**
     * Max U and V start at 1 here, so an unset sprite spans the whole texture; Minecraft's start
     * at 0.
     */
    protected float maxU = 1.0F;
    protected float minV;
    protected float maxV = 1.0F;

    protected TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    public void setUV(float minU, float maxU, float minV, float maxV) {
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    public String getIconName() { return iconName; }
    public float getMinU() { return func_94209_e(); }
    public float func_94209_e() { return minU; }
    public float getMaxU() { return func_94212_f(); }
    public float func_94212_f() { return maxU; }
    public float getMinV() { return func_94206_g(); }
    public float func_94206_g() { return minV; }
    public float getMaxV() { return func_94210_h(); }
    public float func_94210_h() { return maxV; }
    public float getInterpolatedU(double u) { return minU + (maxU - minU) * (float) u / 16.0F; }
    public float getInterpolatedV(double v) { return minV + (maxV - minV) * (float) v / 16.0F; }

    @Override
    public String toString() { return "TextureAtlasSprite{name='" + iconName + "'}"; }
}
