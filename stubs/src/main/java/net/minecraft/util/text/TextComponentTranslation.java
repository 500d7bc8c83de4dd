// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.TextComponentTranslation.
package net.minecraft.util.text;

public class TextComponentTranslation extends net.minecraft.util.text.TextComponentBase {
}
