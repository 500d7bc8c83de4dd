// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.LoadController.
package net.minecraftforge.fml.common;

import com.google.common.eventbus.EventBus;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.common.event.FMLEvent;

/**
 * Gives each mod a lifecycle bus and sends the lifecycle events (preInit, init, server starting)
 * to every mod in turn, with that mod as the loader's active mod. An error thrown by a mod's
 * handler stops loading: distributeStateMessage throws it on.
 */
public class LoadController {
    private final Loader loader;
    private final Map<ModContainer, EventBus> buses = new LinkedHashMap<>();
    private Throwable error;

    public LoadController(Loader loader) {
        this.loader = loader;
    }

    /** Adds the mod to the loader and lets it subscribe on its own bus; false if it takes no part. */
    public boolean registerMod(ModContainer mod) {
        EventBus bus = new EventBus((exception, context) -> { if (error == null) error = exception; });
        if (!mod.registerBus(bus, this)) return false;
        buses.put(mod, bus);
        loader.addMod(mod);
        return true;
    }

    public void distributeStateMessage(FMLEvent event) {
        for (Map.Entry<ModContainer, EventBus> e : buses.entrySet()) {
            ModContainer previous = loader.activeModContainer();
            loader.setActiveModContainer(e.getKey());
            try {
                event.applyModContainer(e.getKey());
                e.getValue().post(event);
            } finally {
                loader.setActiveModContainer(previous);
            }
            if (error != null) {
                Throwable t = error;
                error = null;
                throw new RuntimeException("Mod " + e.getKey().getModId() + " failed during " + event.getEventType(), t);
            }
        }
    }

    public ModContainer activeContainer() {
        return loader.activeModContainer();
    }
}
