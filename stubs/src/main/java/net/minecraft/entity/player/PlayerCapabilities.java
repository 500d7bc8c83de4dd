// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.player.PlayerCapabilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {
}
