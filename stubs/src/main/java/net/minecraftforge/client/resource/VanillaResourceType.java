// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.resource.VanillaResourceType.
package net.minecraftforge.client.resource;

public enum VanillaResourceType implements IResourceType {
    TEXTURES,
    MODELS,
    SOUNDS,
    LANGUAGES,
    SHADERS
}
