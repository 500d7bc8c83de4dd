// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.vertex.DefaultVertexFormats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
}
