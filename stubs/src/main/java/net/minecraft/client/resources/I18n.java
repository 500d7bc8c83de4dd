// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.I18n.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** Translates keys with the "lang/en_us.lang" files of every resource domain (read when the client's resources load). */
public class I18n {
    private static final Pattern NUMERIC_FORMAT = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");
    private static Map<String, String> table;

    /** Reads the language files of every domain; later packs override earlier ones. */
    static void load(IResourceManager manager) {
        Map<String, String> loaded = new HashMap<>();
        for (String domain : manager.getResourceDomains()) {
            try {
                for (IResource resource : manager.getAllResources(new ResourceLocation(domain, "lang/en_us.lang"))) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.getInputStream(), StandardCharsets.UTF_8))) {
                        for (String line; (line = reader.readLine()) != null; ) {
                            int eq = line.indexOf('=');
                            if (line.isEmpty() || line.charAt(0) == '#' || eq <= 0) continue;
                            loaded.put(line.substring(0, eq), NUMERIC_FORMAT.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
                        }
                    }
                }
            } catch (IOException ignored) {
                // a domain without a language file adds nothing
            }
        }
        table = loaded;
    }

    private static Map<String, String> table() {
        if (table == null) Minecraft.getMinecraft();
        if (table == null) table = new HashMap<>();
        return table;
    }

    public static String format(String translateKey, Object... parameters) { return func_135052_a(translateKey, parameters); }

    /** The translation filled with the parameters; the key itself when there is none. */
    public static String func_135052_a(String translateKey, Object... parameters) {
        String translation = table().get(translateKey);
        if (translation == null) return translateKey;
        try {
            return String.format(translation, parameters);
        } catch (IllegalFormatException e) {
            return "Format error: " + translation;
        }
    }

    public static boolean hasKey(String key) { return table().containsKey(key); }
}
