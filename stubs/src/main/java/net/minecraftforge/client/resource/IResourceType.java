// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.resource.IResourceType.
package net.minecraftforge.client.resource;

public interface IResourceType {
}
