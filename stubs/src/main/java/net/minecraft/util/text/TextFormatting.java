// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.TextFormatting.
package net.minecraft.util.text;

public enum TextFormatting {
    ;
}
