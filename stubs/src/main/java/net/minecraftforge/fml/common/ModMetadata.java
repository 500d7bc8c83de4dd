// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.ModMetadata.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;

/** A mod's description, as read from its mcmod.info. */
public class ModMetadata {
    /**
     * Unlike Forge's ModMetadata, this stub has no update-check, screenshot or child-mod fields.
     */
    public String modId;
    public String name;
    public String description = "";
    public String url = "";
    public String logoFile = "";
    public String version = "";
    public List<String> authorList = new ArrayList<>();
    public String credits = "";
    public String parent = "";
    public boolean useDependencyInformation;
    public Set<ArtifactVersion> requiredMods = new LinkedHashSet<>();
    public List<ArtifactVersion> dependencies = new ArrayList<>();
    public List<ArtifactVersion> dependants = new ArrayList<>();

    public String getAuthorList() { return String.join(", ", authorList); }

    /** Fills the name and version from the loader's data where the file leaves them open ("${version}"). */
    void populate(Map<String, Object> extraData) {
        if (extraData == null) return;
        if ((name == null || name.isEmpty() || name.equals("${name}")) && extraData.get("name") != null) name = String.valueOf(extraData.get("name"));
        if ((version == null || version.isEmpty() || version.equals("${version}")) && extraData.get("version") != null) version = String.valueOf(extraData.get("version"));
    }

    public String printableSortingRules() {
        StringBuilder rules = new StringBuilder();
        for (ArtifactVersion v : requiredMods) append(rules, "required-after:" + v.getLabel());
        for (ArtifactVersion v : dependencies) if (!requiredMods.contains(v)) append(rules, "after:" + v.getLabel());
        for (ArtifactVersion v : dependants) append(rules, "before:" + v.getLabel());
        return rules.toString();
    }

    private static void append(StringBuilder rules, String rule) {
        if (rules.length() > 0) rules.append("; ");
        rules.append(rule);
    }
}
