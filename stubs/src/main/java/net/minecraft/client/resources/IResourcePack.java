// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.IResourcePack.
package net.minecraft.client.resources;

public interface IResourcePack {
}
