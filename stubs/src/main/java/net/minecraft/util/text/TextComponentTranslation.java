// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.TextComponentTranslation.
package net.minecraft.util.text;

import java.util.Arrays;
import net.minecraft.util.text.translation.I18n;

/** Text given by a translation key and its format arguments; the text is the key when no translation is loaded. */
public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
        for (Object arg : args) if (arg instanceof ITextComponent) ((ITextComponent) arg).getStyle().setParentStyle(getStyle());
    }

    public String getKey() { return key; }
    public Object[] getFormatArgs() { return formatArgs; }

    @Override public ITextComponent func_150255_a(Style style) {
        super.func_150255_a(style);
        for (Object arg : formatArgs) if (arg instanceof ITextComponent) ((ITextComponent) arg).getStyle().setParentStyle(getStyle());
        return this;
    }

    /**
     * This fills the key's pattern with String.format, so any Java format specifier works and
     * component arguments give only their plain text. Minecraft accepts only %s, %n$s and %%, and
     * keeps each argument as a styled child.
     */
    @Override public String getUnformattedComponentText() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) args[i] = formatArgs[i] instanceof ITextComponent ? ((ITextComponent) formatArgs[i]).getUnformattedText() : formatArgs[i];
        return I18n.translateToLocalFormatted(key, args);
    }

    @Override public TextComponentTranslation createCopy() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) args[i] = formatArgs[i] instanceof ITextComponent ? ((ITextComponent) formatArgs[i]).createCopy() : formatArgs[i];
        return copyRest(new TextComponentTranslation(key, args));
    }

    @Override public boolean equals(Object o) {
        return o instanceof TextComponentTranslation && key.equals(((TextComponentTranslation) o).key) && Arrays.equals(formatArgs, ((TextComponentTranslation) o).formatArgs) && super.equals(o);
    }
    @Override public int hashCode() { return 31 * key.hashCode() + Arrays.hashCode(formatArgs); }
    @Override public String toString() { return "TranslatableComponent{key='" + key + "', args=" + Arrays.toString(formatArgs) + ", siblings=" + siblings + '}'; }
}
