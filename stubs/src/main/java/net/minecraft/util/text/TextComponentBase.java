// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.TextComponentBase.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> siblings = new ArrayList<>();
    private Style style;

    @Override public ITextComponent func_150257_a(ITextComponent component) {
        component.getStyle().setParentStyle(getStyle());
        siblings.add(component);
        return this;
    }
    @Override public ITextComponent func_150258_a(String text) { return appendSibling(new TextComponentString(text)); }
    @Override public List<ITextComponent> getSiblings() { return siblings; }

    @Override public ITextComponent func_150255_a(Style style) {
        this.style = style;
        for (ITextComponent sibling : siblings) sibling.getStyle().setParentStyle(getStyle());
        return this;
    }
    @Override public Style getStyle() {
        if (style == null) {
            style = new Style();
            for (ITextComponent sibling : siblings) sibling.getStyle().setParentStyle(style);
        }
        return style;
    }

    /** This component, then each sibling's tree in order. */
    @Override public Iterator<ITextComponent> iterator() {
        // Minecraft's iterator yields copies of the siblings with their styles resolved. This one
        // yields the siblings themselves, so changes made through it reach the tree.
        List<ITextComponent> all = new ArrayList<>();
        all.add(this);
        for (ITextComponent sibling : siblings) for (ITextComponent c : sibling) all.add(c);
        return all.iterator();
    }

    @Override public final String getUnformattedText() {
        StringBuilder b = new StringBuilder();
        for (ITextComponent c : this) b.append(c.getUnformattedComponentText());
        return b.toString();
    }

    @Override public final String func_150254_d() {
        StringBuilder b = new StringBuilder();
        for (ITextComponent c : this) {
            String text = c.getUnformattedComponentText();
            if (!text.isEmpty()) b.append(c.getStyle().getFormattingCode()).append(text).append(TextFormatting.RESET);
        }
        return b.toString();
    }

    protected <T extends TextComponentBase> T copyRest(T copy) {
        copy.setStyle(getStyle().createShallowCopy());
        for (ITextComponent sibling : siblings) copy.appendSibling(sibling.createCopy());
        return copy;
    }

    @Override public boolean equals(Object o) {
        // Minecraft's equals compares styles with Style.equals, but this one compares formatting
        // codes, and hashCode leaves the style out.
        return o instanceof TextComponentBase && siblings.equals(((TextComponentBase) o).siblings) && getStyle().getFormattingCode().equals(((TextComponentBase) o).getStyle().getFormattingCode());
    }
    @Override public int hashCode() { return siblings.hashCode(); }
    @Override public String toString() { return getClass().getSimpleName() + "{siblings=" + siblings + ", style=" + style + '}'; }
}
