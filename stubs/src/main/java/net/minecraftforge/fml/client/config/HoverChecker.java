// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.HoverChecker.
package net.minecraftforge.fml.client.config;

public class HoverChecker {
}
