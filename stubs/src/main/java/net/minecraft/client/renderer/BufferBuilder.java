// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.BufferBuilder.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Collects vertices for the GPU: a renderer's work, so it only counts the vertices of the current draw. */
public class BufferBuilder {
    private int vertexCount;
    private int drawMode;
    private VertexFormat vertexFormat;
    private boolean isDrawing;

    /**
     * The size is ignored; the game's builder allocates its direct byte buffer from it.
     */
    public BufferBuilder(int bufferSizeIn) {}

    public void begin(int glMode, VertexFormat format) { func_181668_a(glMode, format); }
    public void func_181668_a(int glMode, VertexFormat format) {
        if (isDrawing) throw new IllegalStateException("Already building!");
        isDrawing = true;
        drawMode = glMode;
        vertexFormat = format;
        vertexCount = 0;
    }
    public void finishDrawing() {
        if (!isDrawing) throw new IllegalStateException("Not building!");
        isDrawing = false;
    }
    public boolean isDrawing() { return isDrawing; }
    public int getVertexCount() { return vertexCount; }
    public int getDrawMode() { return drawMode; }
    public VertexFormat getVertexFormat() { return vertexFormat; }

    public BufferBuilder pos(double x, double y, double z) { return func_181662_b(x, y, z); }
    /**
     * The arguments are ignored, as they are by tex, lightmap, both color methods, normal and
     * setTranslation; the game's builder writes each value into its buffer.
     */
    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
    public BufferBuilder tex(double u, double v) { return func_187315_a(u, v); }
    public BufferBuilder func_187315_a(double u, double v) { return this; }
    public BufferBuilder lightmap(int skyLight, int blockLight) { return func_187314_a(skyLight, blockLight); }
    public BufferBuilder func_187314_a(int skyLight, int blockLight) { return this; }
    public BufferBuilder color(float red, float green, float blue, float alpha) { return func_181666_a(red, green, blue, alpha); }
    public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) { return this; }
    public BufferBuilder color(int red, int green, int blue, int alpha) { return this; }
    public BufferBuilder normal(float x, float y, float z) { return this; }
    public void endVertex() { func_181675_d(); }
    public void func_181675_d() { vertexCount++; }
    public void setTranslation(double x, double y, double z) {}
}
