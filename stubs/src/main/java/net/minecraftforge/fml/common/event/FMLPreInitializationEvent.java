// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLPreInitializationEvent.
package net.minecraftforge.fml.common.event;

import java.io.File;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.ModMetadata;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Sent first: each mod gets its config folder and a log named after it. */
public class FMLPreInitializationEvent extends net.minecraftforge.fml.common.event.FMLStateEvent {
    private final File configurationDir;
    private ModContainer modContainer;
    private Logger modLog;

    /**
     * Forge builds this event from an argument array that holds the ASM data table and then the
     * config folder; this stub takes only the folder and has no ASM data.
     */
    public FMLPreInitializationEvent(File configurationDir) {
        this.configurationDir = configurationDir;
    }

    public FMLPreInitializationEvent() {
        this(Loader.instance().getConfigDir());
    }

    @Override
    public void applyModContainer(ModContainer activeContainer) {
        modContainer = activeContainer;
        modLog = LogManager.getLogger(activeContainer.getModId());
    }

    public File getModConfigurationDirectory() {
        return configurationDir;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configurationDir, modContainer.getModId() + ".cfg");
    }

    public Logger getModLog() {
        return modLog;
    }

    public File getSourceFile() {
        return modContainer.getSource();
    }

    public ModMetadata getModMetadata() {
        return modContainer.getMetadata();
    }
}
