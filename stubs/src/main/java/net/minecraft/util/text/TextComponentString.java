// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.TextComponentString.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) { this.text = text; }

    public String getText() { return text; }
    @Override public String getUnformattedComponentText() { return text; }
    @Override public TextComponentString createCopy() { return copyRest(new TextComponentString(text)); }
    @Override public boolean equals(Object o) { return o instanceof TextComponentString && text.equals(((TextComponentString) o).text) && super.equals(o); }
    @Override public int hashCode() { return 31 * text.hashCode() + super.hashCode(); }
    /**
     * Minecraft's toString also prints the style, which this one leaves out.
     */
    @Override public String toString() { return "TextComponent{text='" + text + "', siblings=" + siblings + '}'; }
}
