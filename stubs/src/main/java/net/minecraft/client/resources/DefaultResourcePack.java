// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.DefaultResourcePack.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import net.minecraft.util.ResourceLocation;

/** The pack of everything on the class path under "assets/" (the game's and the loaded mods' own assets). */
public class DefaultResourcePack implements IResourcePack {
    private static String name(ResourceLocation location) {
        return "assets/" + location.getNamespace() + "/" + location.getPath();
    }

    private static ClassLoader loader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : DefaultResourcePack.class.getClassLoader();
    }

    public InputStream getInputStream(ResourceLocation location) throws IOException {
        InputStream stream = loader().getResourceAsStream(name(location));
        if (stream == null) throw new FileNotFoundException(location.toString());
        return stream;
    }

    public boolean resourceExists(ResourceLocation location) {
        return loader().getResource(name(location)) != null;
    }

    /**
     * The game's default pack reports only the fixed domains minecraft and realms. This one lists
     * every lowercase folder under assets/ on the class path, in folders and jars, and skips roots
     * with any other URL protocol.
     */
    public Set<String> getResourceDomains() {
        List<String> names = new ArrayList<>();
        try {
            for (Enumeration<URL> roots = loader().getResources("assets"); roots.hasMoreElements(); ) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    File[] folders = new File(root.toURI()).listFiles(File::isDirectory);
                    if (folders != null) for (File folder : folders) names.add("assets/" + folder.getName());
                } else if ("jar".equals(root.getProtocol())) {
                    for (Enumeration<JarEntry> e = ((JarURLConnection) root.openConnection()).getJarFile().entries(); e.hasMoreElements(); ) {
                        names.add(e.nextElement().getName());
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException ignored) {
            // an unreadable class path entry has no domains
        }
        return AbstractResourcePack.domainsOf(names);
    }

    public String getPackName() { return "Default"; }
}
