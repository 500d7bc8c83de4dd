// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.texture.TextureManager.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Binds textures: a renderer's work; it only remembers the last one bound. */
public class TextureManager {
    private final net.minecraft.client.resources.IResourceManager resourceManager;
    private ResourceLocation bound;

    public TextureManager(net.minecraft.client.resources.IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void bindTexture(ResourceLocation resource) { func_110577_a(resource); }
    public void func_110577_a(ResourceLocation resource) { bound = resource; }
    public ResourceLocation getBoundTexture() { return bound; }
}
