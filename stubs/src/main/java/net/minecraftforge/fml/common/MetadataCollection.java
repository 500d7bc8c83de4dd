// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.MetadataCollection.
package net.minecraftforge.fml.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;

/** The mods described by one mcmod.info file, by mod id. */
public class MetadataCollection {
    private final Map<String, ModMetadata> metadatas = new HashMap<>();

    /**
     * Reads mcmod.info: either a list of mod entries or an object whose "modList" holds them. A file
     * that can't be read gives an empty collection.
     */
    public static MetadataCollection from(InputStream inputStream, String sourceName) {
        MetadataCollection collection = new MetadataCollection();
        if (inputStream == null) return collection;
        try (InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            JsonElement root = new JsonParser().parse(reader);
            JsonArray mods = root.isJsonArray() ? root.getAsJsonArray()
                    : root.isJsonObject() && root.getAsJsonObject().has("modList") ? root.getAsJsonObject().getAsJsonArray("modList") : new JsonArray();
            for (JsonElement mod : mods) {
                ModMetadata md = read(mod.getAsJsonObject());
                collection.metadatas.put(md.modId, md);
            }
        } catch (Exception e) {
            Loader.LOGGER.warn("Could not read mod metadata from {}: {}", sourceName, e.toString());
        }
        return collection;
    }

    private static ModMetadata read(JsonObject json) {
        ModMetadata md = new ModMetadata();
        md.modId = string(json, "modid", null);
        md.name = string(json, "name", md.modId);
        md.description = string(json, "description", "");
        md.url = string(json, "url", "");
        md.logoFile = string(json, "logoFile", "");
        md.version = string(json, "version", "");
        md.credits = string(json, "credits", "");
        md.parent = string(json, "parent", "");
        md.useDependencyInformation = json.has("useDependencyInformation") && json.get("useDependencyInformation").getAsBoolean();
        if (json.has("authorList")) for (JsonElement a : json.getAsJsonArray("authorList")) md.authorList.add(a.getAsString());
        else if (json.has("authors")) for (JsonElement a : json.getAsJsonArray("authors")) md.authorList.add(a.getAsString());
        versions(json, "requiredMods", md.requiredMods);
        versions(json, "dependencies", md.dependencies);
        versions(json, "dependants", md.dependants);
        return md;
    }

    private static String string(JsonObject json, String key, String def) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : def;
    }

    private static void versions(JsonObject json, String key, Collection<ArtifactVersion> into) {
        if (json.has(key)) for (JsonElement e : json.getAsJsonArray(key)) into.add(new ModVersion(e.getAsString()));
    }

    /**
     * The mod's metadata, with the name and version filled from extraData where the file leaves
     * them open; a mod the file doesn't describe gets metadata made from extraData alone.
     */
    public ModMetadata getMetadataForId(String modId, Map<String, Object> extraData) {
        ModMetadata md = metadatas.get(modId);
        if (md == null) {
            md = new ModMetadata();
            md.modId = modId;
        }
        md.populate(extraData);
        return md;
    }

    /** A dependency as written in mcmod.info: "modid" or "modid@versionRange". */
    private static final class ModVersion implements ArtifactVersion {
        private final String label;
        private final String range;

        ModVersion(String reference) {
            int at = reference.indexOf('@');
            label = at < 0 ? reference : reference.substring(0, at);
            range = at < 0 ? "" : reference.substring(at + 1);
        }

        @Override public String getLabel() { return label; }
        @Override public String getVersionString() { return range; }
        @Override public String getRangeString() { return range.isEmpty() ? "any" : range; }
        /**
         * Matches on the mod id alone and ignores the version range, unlike Forge's
         * DefaultArtifactVersion, which also needs the version to fall inside the range.
         */
        @Override public boolean containsVersion(ArtifactVersion source) { return label.equals(source.getLabel()); }
        /**
         * Compares the range strings as plain text, so "10" sorts before "9"; Forge compares
         * parsed versions.
         */
        @Override public int compareTo(ArtifactVersion o) { return getVersionString().compareTo(o.getVersionString()); }
        @Override public boolean equals(Object o) { return o instanceof ModVersion && label.equals(((ModVersion) o).label) && range.equals(((ModVersion) o).range); }
        @Override public int hashCode() { return label.hashCode() * 31 + range.hashCode(); }
        @Override public String toString() { return range.isEmpty() ? label : label + "@" + range; }
    }

}
