// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.FolderResourcePack.
package net.minecraft.client.resources;

public class FolderResourcePack extends net.minecraft.client.resources.AbstractResourcePack {
}
