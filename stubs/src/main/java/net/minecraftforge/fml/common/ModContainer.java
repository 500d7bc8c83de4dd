// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.ModContainer.
package net.minecraftforge.fml.common;

import com.google.common.eventbus.EventBus;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;

/** One loaded mod, as the loader sees it. */
public interface ModContainer {
    public enum Disableable {
        YES, RESTART, NEVER, DEPENDENCIES;
    }

    String getModId();

    String getName();

    String getVersion();

    File getSource();

    ModMetadata getMetadata();

    void bindMetadata(MetadataCollection mc);

    void setEnabledState(boolean enabled);

    Set<ArtifactVersion> getRequirements();

    List<ArtifactVersion> getDependencies();

    List<ArtifactVersion> getDependants();

    String getSortingRules();

    /** The mod subscribes its lifecycle handlers on the bus; false when it takes no part in loading. */
    boolean registerBus(EventBus bus, LoadController controller);

    boolean matches(Object mod);

    Object getMod();

    String getDisplayVersion();

    Class<?> getCustomResourcePackClass();

    Map<String, String> getSharedModDescriptor();

    Disableable canBeDisabled();

    String getGuiClassName();

    List<String> getOwnedPackages();

    /** True if the mod can't be switched off from the mod list. */
    boolean isImmutable();
}
