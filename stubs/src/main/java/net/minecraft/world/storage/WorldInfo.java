// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.WorldInfo.
package net.minecraft.world.storage;

public class WorldInfo {
}
