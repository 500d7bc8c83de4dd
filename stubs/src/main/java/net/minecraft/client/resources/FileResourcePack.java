// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.FileResourcePack.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** A pack read from a zip (or jar) file. */
public class FileResourcePack extends AbstractResourcePack implements java.io.Closeable {
    private ZipFile zip;

    public FileResourcePack(File file) {
        super(file);
    }

    private ZipFile zip() throws IOException {
        if (zip == null) zip = new ZipFile(resourcePackFile);
        return zip;
    }

    @Override
    protected InputStream getInputStreamByName(String name) throws IOException {
        ZipEntry entry = zip().getEntry(name);
        // The game throws its ResourcePackFileNotFoundException here, which also names the pack
        // file. This throws a plain FileNotFoundException with the entry name only.
        if (entry == null) throw new FileNotFoundException(name);
        return zip().getInputStream(entry);
    }

    @Override
    public boolean hasResourceName(String name) {
        try {
            return zip().getEntry(name) != null;
        } catch (IOException e) {
            return false;
        }
    }

    public Set<String> getResourceDomains() {
        List<String> names = new ArrayList<>();
        try {
            for (java.util.Enumeration<? extends ZipEntry> e = zip().entries(); e.hasMoreElements(); ) names.add(e.nextElement().getName());
        } catch (IOException ignored) {
            // an unreadable file has no domains
        }
        return domainsOf(names);
    }

    public void close() {
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException ignored) {
                // nothing left to release
            }
            zip = null;
        }
    }
}
