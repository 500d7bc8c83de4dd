// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.ISaveHandler.
package net.minecraft.world.storage;

import java.io.File;
import net.minecraft.world.gen.structure.template.TemplateManager;

/** Where a saved world lives on disk. */
public interface ISaveHandler {
    File getWorldDirectory();
    File getMapFileFromName(String name);
    TemplateManager getStructureTemplateManager();
}
