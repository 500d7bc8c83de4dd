// Stand-in for the host's API (written from the project's callers): net.mcft.copy.backpacks.api.IBackpackData.
package net.mcft.copy.backpacks.api;

/** What a backpack holds. */
public interface IBackpackData {
}
