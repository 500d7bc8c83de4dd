// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.Tessellator.
package net.minecraft.client.renderer;

/** Owns the shared BufferBuilder; draw() ends the current draw (nothing reaches a screen). */
public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator(2097152);
    private final BufferBuilder buffer;

    public Tessellator(int bufferSize) {
        this.buffer = new BufferBuilder(bufferSize);
    }

    public static Tessellator getInstance() { return func_178181_a(); }
    public static Tessellator func_178181_a() { return INSTANCE; }
    public BufferBuilder getBuffer() { return func_178180_c(); }
    public BufferBuilder func_178180_c() { return buffer; }
    public void draw() { func_78381_a(); }
    public void func_78381_a() { buffer.finishDrawing(); }
}
