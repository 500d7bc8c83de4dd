// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.vertex.DefaultVertexFormats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /**
     * Each format here holds only its part names as text, without the elements, sizes and offsets
     * that the game's VertexFormat carries.
     */
    public static final VertexFormat BLOCK = new VertexFormat("position,color,tex,lightmap");
    public static final VertexFormat ITEM = new VertexFormat("position,color,tex,normal,padding");
    public static final VertexFormat OLDMODEL_POSITION_TEX_NORMAL = new VertexFormat("position,tex,normal,padding");
    public static final VertexFormat PARTICLE_POSITION_TEX_COLOR_LMAP = new VertexFormat("position,tex,color,lightmap");
    public static final VertexFormat field_181704_d = PARTICLE_POSITION_TEX_COLOR_LMAP;
    public static final VertexFormat POSITION = new VertexFormat("position");
    public static final VertexFormat POSITION_COLOR = new VertexFormat("position,color");
    public static final VertexFormat field_181706_f = POSITION_COLOR;
    public static final VertexFormat POSITION_TEX = new VertexFormat("position,tex");
    public static final VertexFormat field_181707_g = POSITION_TEX;
    public static final VertexFormat POSITION_NORMAL = new VertexFormat("position,normal,padding");
    public static final VertexFormat POSITION_TEX_COLOR = new VertexFormat("position,tex,color");
    public static final VertexFormat field_181709_i = POSITION_TEX_COLOR;
    public static final VertexFormat POSITION_TEX_NORMAL = new VertexFormat("position,tex,normal,padding");
    public static final VertexFormat POSITION_TEX_LMAP_COLOR = new VertexFormat("position,tex,lightmap,color");
    public static final VertexFormat field_181711_k = POSITION_TEX_LMAP_COLOR;
    public static final VertexFormat POSITION_TEX_COLOR_NORMAL = new VertexFormat("position,tex,color,normal,padding");
}
