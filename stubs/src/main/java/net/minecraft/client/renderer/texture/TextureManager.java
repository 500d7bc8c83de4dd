// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.texture.TextureManager.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
