// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.vertex.VertexFormat.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
