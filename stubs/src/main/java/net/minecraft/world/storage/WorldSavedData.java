// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.WorldSavedData.
package net.minecraft.world.storage;

public abstract class WorldSavedData {
}
