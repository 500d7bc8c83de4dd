// Stand-in for the host's API (written from the project's callers): mezz.jei.plugins.vanilla.VanillaPlugin.
package mezz.jei.plugins.vanilla;

/** JEI's plugin for the game's own recipes (the game's recipe categories are not modelled here). */
public class VanillaPlugin implements mezz.jei.api.IModPlugin {
}
