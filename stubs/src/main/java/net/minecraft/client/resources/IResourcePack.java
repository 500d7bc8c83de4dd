// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.IResourcePack.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** A source of assets, read as "assets/<domain>/<path>". */
public interface IResourcePack {
    InputStream getInputStream(ResourceLocation location) throws IOException;
    boolean resourceExists(ResourceLocation location);
    Set<String> getResourceDomains();
    String getPackName();
}
