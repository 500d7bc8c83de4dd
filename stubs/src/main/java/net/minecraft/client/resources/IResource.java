// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.IResource.
package net.minecraft.client.resources;

public interface IResource extends java.io.Closeable {
}
