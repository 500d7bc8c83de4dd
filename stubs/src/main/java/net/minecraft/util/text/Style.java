// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.Style.
package net.minecraft.util.text;

/** Colour and decorations of a text component; unset values come from the parent style. */
public class Style {
    private static final Style ROOT = new Style() {
        @Override public TextFormatting getColor() { return null; }
        @Override public boolean getBold() { return false; }
        @Override public boolean getItalic() { return false; }
        @Override public boolean getStrikethrough() { return false; }
        @Override public boolean getUnderlined() { return false; }
        @Override public boolean getObfuscated() { return false; }
        @Override public Style setParentStyle(Style parent) { throw new UnsupportedOperationException(); }
    };

    private Style parent;
    private TextFormatting color;
    /**
     * Minecraft's Style also holds a click event, a hover event and insertion text, but this stub
     * keeps none of them, so isEmpty and both copies ignore them.
     */
    private Boolean bold, italic, underlined, strikethrough, obfuscated;

    private Style parent() { return parent == null ? ROOT : parent; }

    public TextFormatting getColor() { return color == null ? parent().getColor() : color; }
    public boolean getBold() { return bold == null ? parent().getBold() : bold; }
    public boolean getItalic() { return italic == null ? parent().getItalic() : italic; }
    public boolean getStrikethrough() { return strikethrough == null ? parent().getStrikethrough() : strikethrough; }
    public boolean getUnderlined() { return underlined == null ? parent().getUnderlined() : underlined; }
    public boolean getObfuscated() { return obfuscated == null ? parent().getObfuscated() : obfuscated; }

    public boolean isEmpty() { return color == null && bold == null && italic == null && underlined == null && strikethrough == null && obfuscated == null; }

    public Style func_150238_a(TextFormatting color) { this.color = color; return this; }
    public Style setColor(TextFormatting color) { return func_150238_a(color); }
    public Style setBold(Boolean value) { bold = value; return this; }
    public Style setItalic(Boolean value) { italic = value; return this; }
    public Style setStrikethrough(Boolean value) { strikethrough = value; return this; }
    public Style setUnderlined(Boolean value) { underlined = value; return this; }
    public Style setObfuscated(Boolean value) { obfuscated = value; return this; }
    public Style setParentStyle(Style parent) { this.parent = parent; return this; }

    /** The formatting codes that put text into this style, starting from plain text. */
    public String getFormattingCode() {
        if (isEmpty()) return parent != null ? parent.getFormattingCode() : "";
        StringBuilder b = new StringBuilder();
        if (getColor() != null) b.append(getColor());
        if (getBold()) b.append(TextFormatting.BOLD);
        if (getItalic()) b.append(TextFormatting.ITALIC);
        if (getUnderlined()) b.append(TextFormatting.UNDERLINE);
        if (getObfuscated()) b.append(TextFormatting.OBFUSCATED);
        if (getStrikethrough()) b.append(TextFormatting.STRIKETHROUGH);
        return b.toString();
    }

    public Style createShallowCopy() {
        Style s = new Style();
        s.parent = parent;
        s.color = color;
        s.bold = bold;
        s.italic = italic;
        s.underlined = underlined;
        s.strikethrough = strikethrough;
        s.obfuscated = obfuscated;
        return s;
    }

    /** A copy with every inherited value written in, and no parent. */
    public Style createDeepCopy() {
        Style s = new Style();
        s.color = getColor();
        s.bold = getBold();
        s.italic = getItalic();
        s.underlined = getUnderlined();
        s.strikethrough = getStrikethrough();
        s.obfuscated = getObfuscated();
        return s;
    }

    Boolean boldRaw() { return bold; }
    Boolean italicRaw() { return italic; }
    Boolean underlinedRaw() { return underlined; }
    Boolean strikethroughRaw() { return strikethrough; }
    Boolean obfuscatedRaw() { return obfuscated; }
    TextFormatting colorRaw() { return color; }

    /**
     * This stub defines no equals or hashCode. Minecraft's Style compares resolved values, but two
     * styles here are equal only when they are the same object.
     */
    @Override public String toString() {
        return "Style{hasParent=" + (parent != null) + ", color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", obfuscated=" + obfuscated + "}";
    }
}
