// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.I18n.
package net.minecraft.client.resources;

public class I18n {
}
