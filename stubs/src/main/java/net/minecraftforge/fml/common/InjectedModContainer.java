// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.InjectedModContainer.
package net.minecraftforge.fml.common;

import com.google.common.eventbus.EventBus;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;

/** The loader's wrapper around the container a coremod names; it answers from the wrapped container. */
public class InjectedModContainer implements ModContainer {
    public final ModContainer wrappedContainer;
    private final File source;

    public InjectedModContainer(ModContainer mc, File source) {
        this.wrappedContainer = mc;
        this.source = source;
    }

    @Override public String getModId() { return wrappedContainer.getModId(); }
    @Override public String getName() { return wrappedContainer.getName(); }
    @Override public String getVersion() { return wrappedContainer.getVersion(); }
    /**
     * A null source falls back to the wrapped container's source here; Forge's
     * InjectedModContainer instead stores a default minecraft.jar file in its constructor.
     */
    @Override public File getSource() { return source != null ? source : wrappedContainer.getSource(); }
    @Override public ModMetadata getMetadata() { return wrappedContainer.getMetadata(); }
    @Override public void bindMetadata(MetadataCollection mc) { wrappedContainer.bindMetadata(mc); }
    @Override public void setEnabledState(boolean enabled) { wrappedContainer.setEnabledState(enabled); }
    @Override public Set<ArtifactVersion> getRequirements() { return wrappedContainer.getRequirements(); }
    @Override public List<ArtifactVersion> getDependencies() { return wrappedContainer.getDependencies(); }
    @Override public List<ArtifactVersion> getDependants() { return wrappedContainer.getDependants(); }
    @Override public String getSortingRules() { return wrappedContainer.getSortingRules(); }
    @Override public boolean registerBus(EventBus bus, LoadController controller) { return wrappedContainer.registerBus(bus, controller); }
    @Override public boolean matches(Object mod) { return wrappedContainer.matches(mod); }
    @Override public Object getMod() { return wrappedContainer.getMod(); }
    @Override public String getDisplayVersion() { return wrappedContainer.getDisplayVersion(); }
    @Override public Class<?> getCustomResourcePackClass() { return wrappedContainer.getCustomResourcePackClass(); }
    @Override public Map<String, String> getSharedModDescriptor() { return wrappedContainer.getSharedModDescriptor(); }
    @Override public Disableable canBeDisabled() { return wrappedContainer.canBeDisabled(); }
    @Override public String getGuiClassName() { return wrappedContainer.getGuiClassName(); }
    @Override public List<String> getOwnedPackages() { return wrappedContainer.getOwnedPackages(); }

    /** A coremod's container can't be switched off. */
    @Override
    public boolean isImmutable() {
        return true;
    }

    @Override public String toString() { return wrappedContainer.toString(); }
}
