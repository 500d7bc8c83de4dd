// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.TextComponentBase.
package net.minecraft.util.text;

public abstract class TextComponentBase implements net.minecraft.util.text.ITextComponent {
    public java.util.Iterator<net.minecraft.util.text.ITextComponent> iterator() { throw new UnsupportedOperationException(); }

}
