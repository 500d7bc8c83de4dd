// Stand-in for the host's API (written from the project's callers): mezz.jei.plugins.jei.JEIInternalPlugin.
package mezz.jei.plugins.jei;

/** JEI's plugin for its own entries (none are modelled here). */
public class JEIInternalPlugin implements mezz.jei.api.IModPlugin {
}
