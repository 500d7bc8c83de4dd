// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.IResourceManager.
package net.minecraft.client.resources;

public interface IResourceManager {
}
