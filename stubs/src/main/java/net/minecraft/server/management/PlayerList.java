// Stand-in for the host's API (written from the project's callers): net.minecraft.server.management.PlayerList.
package net.minecraft.server.management;

public class PlayerList {
}
