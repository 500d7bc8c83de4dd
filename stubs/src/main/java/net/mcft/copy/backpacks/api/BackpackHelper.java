// Stand-in for the host's API (written from the project's callers): net.mcft.copy.backpacks.api.BackpackHelper.
package net.mcft.copy.backpacks.api;

public class BackpackHelper {
}
