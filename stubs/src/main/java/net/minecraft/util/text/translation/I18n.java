// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.translation.I18n.
package net.minecraft.util.text.translation;

public class I18n {
}
