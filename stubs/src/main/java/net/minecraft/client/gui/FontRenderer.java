// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.FontRenderer.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * A font without glyphs: drawing does nothing, widths are computed from the text
 * (CHAR_WIDTH pixels per visible character; formatting codes take no width).
 */
public class FontRenderer {
    public static final int CHAR_WIDTH = 6;
    public int FONT_HEIGHT = 9;
    public java.util.Random fontRandom = new java.util.Random();
    private boolean unicodeFlag;
    private boolean bidiFlag;

    public FontRenderer() {}
    public FontRenderer(net.minecraft.client.settings.GameSettings settings, net.minecraft.util.ResourceLocation location,
                        net.minecraft.client.renderer.texture.TextureManager textureManager, boolean unicode) {
        this.unicodeFlag = unicode;
    }

    public int getField_78288_b() { return FONT_HEIGHT; }

    public int drawStringWithShadow(String text, float x, float y, int color) { return drawString(text, x, y, color, true); }
    public int func_175063_a(String text, float x, float y, int color) { return drawStringWithShadow(text, x, y, color); }
    public int drawString(String text, int x, int y, int color) { return func_78276_b(text, x, y, color); }
    public int func_78276_b(String text, int x, int y, int color) { return drawString(text, (float) x, (float) y, color, false); }
    /** Draws nothing; returns the x where the text ends, as the host does. */
    public int drawString(String text, float x, float y, int color, boolean dropShadow) {
        return (int) x + getStringWidth(text) + (dropShadow ? 1 : 0);
    }
    public void drawSplitString(String text, int x, int y, int wrapWidth, int color) { func_78279_b(text, x, y, wrapWidth, color); }
    /**
     * Draws nothing, where the host draws the text wrapped to wrapWidth.
     */
    public void func_78279_b(String text, int x, int y, int wrapWidth, int color) {}

    public int getStringWidth(String text) { return func_78256_a(text); }
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') bold = true;
                else if (code == 'r' || (code >= '0' && code <= '9') || (code >= 'a' && code <= 'f')) bold = false;
                continue;
            }
            width += getCharWidth(c) + (bold ? 1 : 0);
        }
        return width;
    }
    public int getCharWidth(char c) {
        if (c == '\u00a7') return -1;
        // Each visible character is CHAR_WIDTH wide and a space is 4 here. The host instead takes
        // a width for each glyph from its font texture. So "Hi" always measures 12 here.
        return c == ' ' ? 4 : CHAR_WIDTH;
    }

    public String trimStringToWidth(String text, int width) { return func_78269_a(text, width); }
    public String func_78269_a(String text, int width) { return trimStringToWidth(text, width, false); }
    public String trimStringToWidth(String text, int width, boolean reverse) {
        StringBuilder out = new StringBuilder();
        int used = 0;
        for (int n = 0; n < text.length(); n++) {
            int i = reverse ? text.length() - 1 - n : n;
            char c = text.charAt(i);
            // Each character is measured alone, so a section sign counts -1 and its code letter 6.
            // The host gives a formatting code no width.
            int w = getStringWidth(String.valueOf(c));
            if (used + w > width) break;
            used += w;
            if (reverse) out.insert(0, c); else out.append(c);
        }
        return out.toString();
    }

    /** Splits at spaces (and newlines) so that each line fits the width; a longer word is cut. */
    public List<String> listFormattedStringToWidth(String text, int wrapWidth) {
        // Wrapped lines start bare here. The host carries the formatting codes in force at the end
        // of one line onto the next.
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (getStringWidth(candidate) <= wrapWidth || line.length() == 0 && getStringWidth(word) <= wrapWidth) {
                    line = new StringBuilder(candidate);
                    continue;
                }
                if (line.length() > 0) lines.add(line.toString());
                while (getStringWidth(word) > wrapWidth && wrapWidth > 0) {
                    String head = trimStringToWidth(word, wrapWidth);
                    if (head.isEmpty()) head = word.substring(0, 1);
                    lines.add(head);
                    word = word.substring(head.length());
                }
                line = new StringBuilder(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }
    public int getWordWrappedHeight(String text, int maxLength) { return func_78267_b(text, maxLength); }
    public int func_78267_b(String text, int maxLength) { return FONT_HEIGHT * listFormattedStringToWidth(text, maxLength).size(); }

    public boolean getBidiFlag() { return func_78260_a(); }
    public boolean func_78260_a() { return bidiFlag; }
    public void setBidiFlag(boolean flag) { bidiFlag = flag; }
    public boolean getUnicodeFlag() { return unicodeFlag; }
    /**
     * The flag is only stored here; unlike in the host, it changes no glyphs or widths.
     */
    public void setUnicodeFlag(boolean flag) { unicodeFlag = flag; }

    /** The formatting codes (section sign and code) that are in force at the end of the text. */
    public static String getFormatFromString(String text) { return func_78282_e(text); }
    public static String func_78282_e(String text) {
        StringBuilder format = new StringBuilder();
        for (int i = text.indexOf('\u00a7'); i >= 0 && i + 1 < text.length(); i = text.indexOf('\u00a7', i + 1)) {
            char code = Character.toLowerCase(text.charAt(i + 1));
            boolean color = (code >= '0' && code <= '9') || (code >= 'a' && code <= 'f');
            if (color || code == 'r') format.setLength(0);
            if (color || (code >= 'k' && code <= 'o')) format.append('\u00a7').append(code);
        }
        return format.toString();
    }
}
