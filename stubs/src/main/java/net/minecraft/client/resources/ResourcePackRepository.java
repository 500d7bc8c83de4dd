// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.ResourcePackRepository.
package net.minecraft.client.resources;

import java.io.File;

/** The folder the player keeps resource packs in. */
public class ResourcePackRepository {
    private final File dirResourcepacks;

    public ResourcePackRepository(File dirResourcepacks) {
        this.dirResourcepacks = dirResourcepacks;
    }

    public File getDirResourcepacks() { return dirResourcepacks; }
}
