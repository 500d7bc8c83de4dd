// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.FileResourcePack.
package net.minecraft.client.resources;

public class FileResourcePack extends net.minecraft.client.resources.AbstractResourcePack implements java.io.Closeable {
    public void close() {}

}
