// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.AbstractResourcePack.
package net.minecraft.client.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.util.ResourceLocation;

/** A pack read from one file or folder: a location is read by its name "assets/<domain>/<path>". */
public abstract class AbstractResourcePack implements IResourcePack {
    protected final File resourcePackFile;

    public AbstractResourcePack(File resourcePackFileIn) {
        this.resourcePackFile = resourcePackFileIn;
    }

    public File getResourcePackFile() { return resourcePackFile; }

    private static String locationToName(ResourceLocation location) {
        return "assets/" + location.getNamespace() + "/" + location.getPath();
    }

    public InputStream getInputStream(ResourceLocation location) throws IOException {
        return getInputStreamByName(locationToName(location));
    }

    public boolean resourceExists(ResourceLocation location) {
        return hasResourceName(locationToName(location));
    }

    protected abstract InputStream getInputStreamByName(String name) throws IOException;
    protected abstract boolean hasResourceName(String name);

    public String getPackName() { return resourcePackFile.getName(); }

    /** The names of the folders under "assets/" among the given entry names. */
    protected static java.util.Set<String> domainsOf(Iterable<String> names) {
        java.util.Set<String> domains = new java.util.HashSet<>();
        for (String name : names) {
            String[] parts = name.replace('\\', '/').split("/");
            if (parts.length >= 2 && parts[0].equals("assets") && !parts[1].isEmpty() && parts[1].equals(parts[1].toLowerCase(java.util.Locale.ROOT))) {
                domains.add(parts[1]);
            }
        }
        return domains;
    }
}
