// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.IResourceManager.
package net.minecraft.client.resources;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    Set<String> getResourceDomains();
    /** The resource from the last pack that has it; FileNotFoundException when none has. */
    IResource getResource(ResourceLocation location) throws IOException;
    /** The resource from every pack that has it, first pack first. */
    List<IResource> getAllResources(ResourceLocation location) throws IOException;
}
