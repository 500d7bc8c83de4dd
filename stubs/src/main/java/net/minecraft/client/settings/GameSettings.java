// Stand-in for the host's API (written from the project's callers): net.minecraft.client.settings.GameSettings.
package net.minecraft.client.settings;

public class GameSettings {
}
