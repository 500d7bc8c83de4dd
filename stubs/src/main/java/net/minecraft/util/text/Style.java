// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.Style.
package net.minecraft.util.text;

public class Style {
}
