// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.vertex.VertexFormat.
package net.minecraft.client.renderer.vertex;

/** The layout of one vertex, named by its parts (for example "position,tex,color"). */
public class VertexFormat {
    private final String elements;

    public VertexFormat(String elements) {
        this.elements = elements;
    }

    @Override
    public String toString() { return "format: " + elements; }
}
