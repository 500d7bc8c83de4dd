// Stand-in for the host's API (written from the project's callers): net.minecraftforge.registries.GameData.
package net.minecraftforge.registries;

public class GameData {
}
