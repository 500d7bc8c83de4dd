// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.texture.TextureMap.
package net.minecraft.client.renderer.texture;

public class TextureMap {
}
