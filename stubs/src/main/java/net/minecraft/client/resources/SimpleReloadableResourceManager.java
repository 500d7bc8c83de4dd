// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.SimpleReloadableResourceManager.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** Reads resources through a list of packs (later packs win) and tells its listeners when the packs change. */
public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourcePack> packs = new ArrayList<>();
    private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

    @Override
    public Set<String> getResourceDomains() {
        Set<String> domains = new LinkedHashSet<>();
        for (IResourcePack pack : packs) domains.addAll(pack.getResourceDomains());
        return domains;
    }

    @Override
    public IResource getResource(ResourceLocation location) throws IOException {
        // Every pack is asked, whatever domains it lists, whereas the game asks only packs whose
        // domains include the location's namespace.
        for (int i = packs.size() - 1; i >= 0; i--) {
            IResourcePack pack = packs.get(i);
            if (pack.resourceExists(location)) return new Resource(pack, location);
        }
        throw new FileNotFoundException(location.toString());
    }

    @Override
    public List<IResource> getAllResources(ResourceLocation location) throws IOException {
        List<IResource> found = new ArrayList<>();
        for (IResourcePack pack : packs) if (pack.resourceExists(location)) found.add(new Resource(pack, location));
        if (found.isEmpty()) throw new FileNotFoundException(location.toString());
        return found;
    }

    public void reloadResources(List<IResourcePack> newPacks) {
        packs.clear();
        packs.addAll(newPacks);
        for (IResourceManagerReloadListener listener : new ArrayList<>(listeners)) listener.onResourceManagerReload(this);
    }

    public List<IResourcePack> getPacks() { return packs; }

    public void registerReloadListener(IResourceManagerReloadListener listener) {
        listeners.add(listener);
        listener.onResourceManagerReload(this);
    }

    private static final class Resource implements IResource {
        private final IResourcePack pack;
        private final ResourceLocation location;
        private InputStream stream;

        Resource(IResourcePack pack, ResourceLocation location) {
            this.pack = pack;
            this.location = location;
        }

        public ResourceLocation getResourceLocation() { return location; }
        public String getResourcePackName() { return pack.getPackName(); }
        /**
         * The game opens the stream when it makes the resource. This opens it on the first call
         * and turns a read failure into UncheckedIOException.
         */
        public InputStream getInputStream() {
            if (stream == null) {
                try {
                    stream = pack.getInputStream(location);
                } catch (IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
            return stream;
        }
        public void close() throws IOException { if (stream != null) stream.close(); }
    }
}
