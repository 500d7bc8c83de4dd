// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.TextComponentString.
package net.minecraft.util.text;

public class TextComponentString extends net.minecraft.util.text.TextComponentBase {
}
