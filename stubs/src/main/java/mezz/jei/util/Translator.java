// Stand-in for the host's API (written from the project's callers): mezz.jei.util.Translator.
package mezz.jei.util;

import net.minecraft.client.resources.I18n;

public final class Translator {
    private Translator() {}

    public static String translateToLocal(String key) { return I18n.format(key); }

    public static String translateToLocalFormatted(String key, Object... format) { return I18n.format(key, format); }
}
