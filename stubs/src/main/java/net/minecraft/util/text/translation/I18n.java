// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.translation.I18n.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/** The server-side translator. With no language file loaded, a key translates to itself. */
public class I18n {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /** Reads "key=value" lines of a .lang file into the table. */
    public static void loadLanguageFile(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            int eq = line.indexOf('=');
            if (!line.isEmpty() && line.charAt(0) != '#' && eq > 0) TRANSLATIONS.put(line.substring(0, eq), line.substring(eq + 1));
        }
    }

    public static boolean canTranslate(String key) { return TRANSLATIONS.containsKey(key); }
    public static String translateToLocal(String key) { return TRANSLATIONS.getOrDefault(key, key); }

    public static String translateToLocalFormatted(String key, Object... args) {
        String pattern = translateToLocal(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }
}
