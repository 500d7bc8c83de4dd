// Stand-in for the host's API (written from the project's callers): FML's start of a dedicated server.
package net.minecraftforge.fml.common.launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.GameData;

/**
 * Loads one mod container (with its en_us language file, as the dedicated server adds a mod as a
 * resource) through its lifecycle (preInit, the registry events, init) and starts a
 * server with one overworld (server starting); start() then runs the lines read from the console
 * as commands while it ticks the server, until "stop".
 */
public class ServerStart {
    public static MinecraftServer launch(String containerClass, File source) throws Exception {
        ForgeRegistries.BLOCKS.getClass();
        ModContainer container = (ModContainer) Class.forName(containerClass, true, ServerStart.class.getClassLoader()).getConstructor().newInstance();
        LoadController controller = new LoadController(Loader.instance());
        controller.registerMod(container);
        java.io.InputStream lang = ServerStart.class.getResourceAsStream("/assets/" + container.getModId() + "/lang/en_us.lang");
        if (lang != null) try (java.io.InputStream in = lang) { net.minecraft.util.text.translation.I18n.loadLanguageFile(in); }
        controller.distributeStateMessage(new FMLPreInitializationEvent(Loader.instance().getConfigDir()));
        GameData.fireRegistryEvents();
        controller.distributeStateMessage(new FMLInitializationEvent());
        MinecraftServer server = new MinecraftServer(new File(Loader.instance().getGameDir(), "world"));
        FMLCommonHandler.instance().handleServerAboutToStart(server);
        server.loadAllWorlds("world", Long.getLong("loader.seed", 0L));
        controller.distributeStateMessage(new FMLServerStartingEvent(server));
        return server;
    }

    public static void start(String containerClass, File source, InputStream console) throws Exception {
        MinecraftServer server = launch(containerClass, source);
        ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(console, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line.trim());
            } catch (java.io.IOException ignored) {
            }
            lines.add("stop");
        }, "Server console handler");
        reader.setDaemon(true);
        reader.start();
        System.out.println("Done: type a command, or \"stop\"");
        while (server.isServerRunning()) {
            for (String line; (line = lines.poll()) != null; ) {
                if (line.isEmpty()) continue;
                if (line.equals("stop")) server.initiateShutdown();
                else server.getCommandManager().executeCommand(server, line.startsWith("/") ? line.substring(1) : line);
            }
            server.tick();
            Thread.sleep(50L);
        }
        server.stopServer();
        FMLCommonHandler.instance().handleServerStopped();
    }
}
