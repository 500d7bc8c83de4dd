// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.TextFormatting.
package net.minecraft.util.text;

import java.util.Locale;
import java.util.regex.Pattern;

public enum TextFormatting {
    BLACK('0', 0), DARK_BLUE('1', 1), DARK_GREEN('2', 2), DARK_AQUA('3', 3), DARK_RED('4', 4), DARK_PURPLE('5', 5),
    GOLD('6', 6), GRAY('7', 7), DARK_GRAY('8', 8), BLUE('9', 9), GREEN('a', 10), AQUA('b', 11), RED('c', 12),
    LIGHT_PURPLE('d', 13), YELLOW('e', 14), WHITE('f', 15), OBFUSCATED('k', -1), BOLD('l', -1), STRIKETHROUGH('m', -1),
    UNDERLINE('n', -1), ITALIC('o', -1), RESET('r', -1);

    private static final Pattern FORMATTING_CODE = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
    private final char code;
    private final int colorIndex;
    private final String controlString;

    TextFormatting(char code, int colorIndex) {
        this.code = code;
        this.colorIndex = colorIndex;
        this.controlString = "\u00a7" + code;
    }

    public int getColorIndex() { return colorIndex; }
    public boolean isFancyStyling() { return colorIndex < 0 && this != RESET; }
    public boolean isColor() { return colorIndex >= 0; }
    public String getFriendlyName() { return name().toLowerCase(Locale.ROOT); }
    @Override public String toString() { return controlString; }

    public static String func_110646_a(String text) { return text == null ? null : FORMATTING_CODE.matcher(text).replaceAll(""); }
    public static String getTextWithoutFormattingCodes(String text) { return func_110646_a(text); }

    public static TextFormatting getValueByName(String name) {
        if (name == null) return null;
        String n = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        for (TextFormatting f : values()) if (f.getFriendlyName().replace("_", "").equals(n)) return f;
        return null;
    }

    public static TextFormatting fromColorIndex(int index) {
        if (index < 0) return RESET;
        for (TextFormatting f : values()) if (f.colorIndex == index) return f;
        return null;
    }
}
