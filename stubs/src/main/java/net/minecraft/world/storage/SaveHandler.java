// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.SaveHandler.
package net.minecraft.world.storage;

import java.io.File;
import net.minecraft.world.gen.structure.template.TemplateManager;

/** A world saved in a directory: its data in "data", its structure templates in "structures". */
public class SaveHandler implements ISaveHandler {
    private final File worldDirectory;
    private final TemplateManager templates;

    public SaveHandler(File worldDirectory) {
        this.worldDirectory = worldDirectory;
        this.templates = new TemplateManager(new File(worldDirectory, "structures").getPath());
    }

    @Override public File getWorldDirectory() { return worldDirectory; }
    @Override public File getMapFileFromName(String name) { return new File(new File(worldDirectory, "data"), name + ".dat"); }
    @Override public TemplateManager getStructureTemplateManager() { return templates; }
}
