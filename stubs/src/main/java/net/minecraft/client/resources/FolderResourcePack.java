// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.FolderResourcePack.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** A pack read from a folder. */
public class FolderResourcePack extends AbstractResourcePack {
    public FolderResourcePack(File folder) {
        super(folder);
    }

    @Override
    protected InputStream getInputStreamByName(String name) throws IOException {
        File file = new File(resourcePackFile, name);
        // The game throws its ResourcePackFileNotFoundException here; this throws a plain
        // FileNotFoundException.
        if (!file.isFile()) throw new FileNotFoundException(name);
        return new FileInputStream(file);
    }

    @Override
    protected boolean hasResourceName(String name) {
        return new File(resourcePackFile, name).isFile();
    }

    public Set<String> getResourceDomains() {
        List<String> names = new ArrayList<>();
        File[] folders = new File(resourcePackFile, "assets").listFiles(File::isDirectory);
        if (folders != null) for (File folder : folders) names.add("assets/" + folder.getName());
        return domainsOf(names);
    }
}
