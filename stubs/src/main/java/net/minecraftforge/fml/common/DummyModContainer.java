// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.DummyModContainer.
package net.minecraftforge.fml.common;

import com.google.common.eventbus.EventBus;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;

/** A container answering from its metadata; coremods extend it. */
public class DummyModContainer implements net.minecraftforge.fml.common.ModContainer {
    private ModMetadata md;

    public DummyModContainer(ModMetadata md) { this.md = md; }

    public DummyModContainer() { }

    /**
     * With no metadata this returns null, as getName and getVersion do; Forge's DummyModContainer
     * reads md.modId directly and throws a NullPointerException.
     */
    @Override public String getModId() { return md == null ? null : md.modId; }
    @Override public String getName() { return md == null ? null : md.name; }
    @Override public String getVersion() { return md == null ? null : md.version; }
    @Override public File getSource() { return null; }
    @Override public ModMetadata getMetadata() { return md; }
    @Override public void bindMetadata(MetadataCollection mc) { }
    @Override public void setEnabledState(boolean enabled) { }
    @Override public Set<ArtifactVersion> getRequirements() { return Collections.emptySet(); }
    @Override public List<ArtifactVersion> getDependencies() { return Collections.emptyList(); }
    @Override public List<ArtifactVersion> getDependants() { return Collections.emptyList(); }
    @Override public String getSortingRules() { return ""; }
    @Override public boolean registerBus(EventBus bus, LoadController controller) { return false; }
    @Override public boolean matches(Object mod) { return false; }
    @Override public Object getMod() { return null; }
    @Override public String getDisplayVersion() { return getVersion(); }
    @Override public Class<?> getCustomResourcePackClass() { return null; }

    /**
     * The map of id, version and name is built here, whereas Forge's DummyModContainer returns
     * null from this method.
     */
    @Override
    public Map<String, String> getSharedModDescriptor() {
        Map<String, String> descriptor = new HashMap<>();
        descriptor.put("modsystem", "FML");
        descriptor.put("id", getModId());
        descriptor.put("version", getDisplayVersion());
        descriptor.put("name", getName());
        return descriptor;
    }

    @Override public Disableable canBeDisabled() { return Disableable.NEVER; }
    @Override public String getGuiClassName() { return null; }
    @Override public List<String> getOwnedPackages() { return new ArrayList<>(); }
    @Override public boolean isImmutable() { return false; }
    @Override public String toString() { return getModId() != null ? getModId() : "Dummy Container (" + System.identityHashCode(this) + ")"; }
}
