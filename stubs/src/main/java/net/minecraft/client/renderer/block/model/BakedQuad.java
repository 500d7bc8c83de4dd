// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.block.model.BakedQuad.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/** One baked face: its packed vertex data, tint, facing and sprite. */
public class BakedQuad {
    protected final int[] vertexData;
    protected final int tintIndex;
    protected final EnumFacing face;
    protected final TextureAtlasSprite sprite;

    public BakedQuad(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn, TextureAtlasSprite spriteIn) {
        this.vertexData = vertexDataIn;
        this.tintIndex = tintIndexIn;
        this.face = faceIn;
        this.sprite = spriteIn;
    }

    public int[] getVertexData() { return vertexData; }
    public boolean hasTintIndex() { return tintIndex != -1; }
    public int getTintIndex() { return tintIndex; }
    public EnumFacing getFace() { return face; }
    public TextureAtlasSprite getSprite() { return sprite; }
}
