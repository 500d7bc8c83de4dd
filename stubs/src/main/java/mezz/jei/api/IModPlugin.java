// Stand-in for the host's API (written from the project's callers): mezz.jei.api.IModPlugin.
package mezz.jei.api;

public interface IModPlugin {
}
