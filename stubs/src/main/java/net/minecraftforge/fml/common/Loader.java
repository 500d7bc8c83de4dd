// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.Loader.
package net.minecraftforge.fml.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mods that are loaded. Besides the containers added by the start, isModLoaded answers true
 * for each id in the system property "loader.mods" (comma-separated, e.g.
 * -Dloader.mods=jei,theoneprobe), so that an integration can be switched on in a try. The game
 * folder is the system property "loader.gameDir" (default: the working directory).
 */
public class Loader {
    static final Logger LOGGER = LogManager.getLogger("FML");
    private static final Loader INSTANCE = new Loader();

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private ModContainer activeContainer;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modname) {
        if (modname == null) return false;
        if (INSTANCE.mods.containsKey(modname)) return true;
        for (String id : System.getProperty("loader.mods", "").split(",")) {
            if (id.trim().equals(modname)) return true;
        }
        return false;
    }

    /** Adds a mod container to the list (the start does this for each mod it loads). */
    public void addMod(ModContainer mod) {
        mods.put(mod.getModId(), mod);
    }

    public List<ModContainer> getModList() {
        return Collections.unmodifiableList(new ArrayList<>(mods.values()));
    }

    public List<ModContainer> getActiveModList() {
        return getModList();
    }

    public Map<String, ModContainer> getIndexedModList() {
        return Collections.unmodifiableMap(mods);
    }

    /** The mod whose lifecycle event or registry event is being handled, else null. */
    public ModContainer activeModContainer() {
        return activeContainer;
    }

    public void setActiveModContainer(ModContainer container) {
        activeContainer = container;
    }

    public File getConfigDir() {
        return new File(getGameDir(), "config");
    }

    public File getGameDir() {
        return new File(System.getProperty("loader.gameDir", "."));
    }

    public String getMCVersionString() {
        return "Minecraft 1.12.2";
    }
}
