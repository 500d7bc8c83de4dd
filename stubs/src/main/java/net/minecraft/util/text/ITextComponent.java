// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.ITextComponent.
package net.minecraft.util.text;

public interface ITextComponent extends java.lang.Iterable<net.minecraft.util.text.ITextComponent> {
    public class Serializer {
    }

}
