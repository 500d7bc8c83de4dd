// Stand-in for the host's API (written from the project's callers): mezz.jei.startup.JeiStarter.
package mezz.jei.startup;

import java.util.List;
import mezz.jei.api.IModPlugin;
import mezz.jei.gui.textures.Textures;

/** Runs the plugins: first every plugin's categories, then every plugin's registrations, into a fresh registry. */
public class JeiStarter {
    private ModRegistry registry;

    public void start(List<IModPlugin> plugins, Textures textures) {
        ModRegistry modRegistry = new ModRegistry(new JeiHelpers());
        for (IModPlugin plugin : plugins) plugin.registerCategories(modRegistry);
        for (IModPlugin plugin : plugins) plugin.register(modRegistry);
        registry = modRegistry;
    }

    /** What the last start registered (null before the first). */
    public ModRegistry getRegistry() { return registry; }
}
