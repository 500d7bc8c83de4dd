// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.IResource.
package net.minecraft.client.resources;

/** One resource read from a pack. */
public interface IResource extends java.io.Closeable {
    net.minecraft.util.ResourceLocation getResourceLocation();
    java.io.InputStream getInputStream();
    String getResourcePackName();
}
