// Stand-in for the host's API (written from the project's callers): mezz.jei.startup.ProxyCommonClient.
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.IModPlugin;
import mezz.jei.gui.textures.Textures;
import mezz.jei.plugins.jei.JEIInternalPlugin;
import mezz.jei.plugins.vanilla.VanillaPlugin;

/** The client side: the plugins found (JEI's own two last), the starter that runs them, and the textures. */
public class ProxyCommonClient extends ProxyCommon {
    private final List<IModPlugin> plugins = new ArrayList<>();
    private final JeiStarter starter = new JeiStarter();
    private final Textures textures = new Textures();

    public ProxyCommonClient() {
        plugins.add(new VanillaPlugin());
        plugins.add(new JEIInternalPlugin());
    }

    /** Runs every plugin. */
    public void loadComplete() { starter.start(plugins, textures); }
}
