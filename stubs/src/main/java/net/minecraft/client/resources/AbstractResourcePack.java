// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.AbstractResourcePack.
package net.minecraft.client.resources;

public abstract class AbstractResourcePack implements net.minecraft.client.resources.IResourcePack {
}
