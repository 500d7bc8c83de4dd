// Stand-in for the host's API (written from the project's callers): net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.annotation.Nullable;
import net.minecraft.advancements.FunctionManager;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.server.management.PlayerProfileCache;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A plain server: its worlds (the overworld first, other dimensions made when first asked for),
 * players, command manager, and a tick that runs the queued tasks and ticks every world.
 * worlds and field_71305_c are always the same array.
 */
public class MinecraftServer implements ICommandSender, Runnable, net.minecraft.util.IThreadListener {
    private static final Logger LOGGER = LogManager.getLogger();

    public WorldServer[] worlds = new WorldServer[0];
    public WorldServer[] field_71305_c = worlds;
    public final ICommandManager field_71321_q;
    @Nullable private final File saveDir;
    private final PlayerList playerList;
    private final PlayerProfileCache profileCache = new PlayerProfileCache();
    private final FunctionManager functionManager;
    private final Queue<ListenableFutureTask<?>> futureTaskQueue = new ArrayDeque<>();
    private Thread serverThread = Thread.currentThread();
    private volatile boolean serverRunning = true;
    private boolean pvpEnabled = true;
    private int tickCounter;

    /** A server whose worlds keep their data in saveDir, or in memory when it is null. */
    public MinecraftServer(@Nullable File saveDir) {
        this.saveDir = saveDir;
        this.field_71321_q = createCommandManager();
        this.playerList = new PlayerList(this);
        this.functionManager = new FunctionManager(this);
    }

    protected ServerCommandManager createCommandManager() { return new ServerCommandManager(this); }

    /** Makes the overworld (dimension 0) with a new world info; other dimensions follow on demand. */
    public void loadAllWorlds(String worldName, long seed) {
        if (getWorld(0) == null) addWorld(new WorldServer(this, saveDir, new WorldInfo(worldName, seed), 0));
    }

    /** The world joins the server's worlds before its init, as Forge sets it when the world is made. */
    private WorldServer addWorld(WorldServer world) {
        WorldServer[] grown = Arrays.copyOf(worlds, worlds.length + 1);
        grown[grown.length - 1] = world;
        worlds = field_71305_c = grown;
        world.init();
        return world;
    }

    /** The world of a dimension; a registered dimension without one gets one, with the overworld's name and seed. */
    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : worlds) if (world.provider.getDimension() == dimension) return world;
        if (worlds.length == 0 || !DimensionManager.isDimensionRegistered(dimension)) return null;
        WorldInfo overworld = worlds[0].getWorldInfo();
        return addWorld(new WorldServer(this, saveDir, new WorldInfo(overworld.getWorldName(), overworld.getSeed()), dimension));
    }
    public WorldServer getWorld(int dimension) { return func_71218_a(dimension); }

    public ICommandManager getCommandManager() { return field_71321_q; }
    public PlayerList getPlayerList() { return playerList; }
    public PlayerProfileCache getPlayerProfileCache() { return profileCache; }
    public FunctionManager getFunctionManager() { return functionManager; }
    @Nullable public File getDataDirectory() { return saveDir; }
    public int getTickCounter() { return tickCounter; }

    public boolean func_71219_W() { return pvpEnabled; }
    public boolean isPVPEnabled() { return func_71219_W(); }
    public void setAllowPvp(boolean allow) { pvpEnabled = allow; }

    public static long func_130071_aq() { return System.nanoTime() / 1000000L; }
    public static long getCurrentTimeMillis() { return func_130071_aq(); }

    @Nullable public Entity getEntityFromUuid(UUID id) {
        for (WorldServer world : worlds) {
            Entity entity = world.getEntityFromUuid(id);
            if (entity != null) return entity;
        }
        return null;
    }

    /** Reloads the data-driven content (functions, and whatever is hooked in after them). */
    public void reload() {
        functionManager.reload();
    }

    /** One server tick: the queued tasks, then every world (time and weather, then entities and tile entities). */
    public void tick() {
        serverThread = Thread.currentThread();
        synchronized (futureTaskQueue) {
            while (!futureTaskQueue.isEmpty()) futureTaskQueue.poll().run();
        }
        tickCounter++;
        for (WorldServer world : worlds.clone()) {
            world.tick();
            world.updateEntities();
        }
    }

    /** Ticks every 50 ms until the server is stopped. */
    @Override public void run() {
        serverThread = Thread.currentThread();
        long next = getCurrentTimeMillis();
        while (serverRunning) {
            tick();
            next += 50L;
            long wait = next - getCurrentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    serverRunning = false;
                }
            } else {
                next = getCurrentTimeMillis();
            }
        }
        stopServer();
    }

    public boolean isServerRunning() { return serverRunning; }
    public void initiateShutdown() { serverRunning = false; }

    /** Saves the worlds' data and lets the players go. */
    public void stopServer() {
        playerList.removeAllPlayers();
        for (WorldServer world : worlds) world.saveAllChunks();
    }

    @Override public boolean isCallingFromMinecraftThread() { return Thread.currentThread() == serverThread; }

    /** Runs the task now on the server thread, else queues it for the next tick. */
    @Override public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
        if (isCallingFromMinecraftThread()) {
            future.run();
        } else {
            synchronized (futureTaskQueue) {
                futureTaskQueue.add(future);
            }
        }
        return future;
    }

    @Override public String func_70005_c_() { return "Server"; }
    /** The console shows the message; a key that no language file translates shows with its arguments after it. */
    @Override public void func_145747_a(ITextComponent component) { LOGGER.info(consoleText(component)); }

    private static String consoleText(ITextComponent component) {
        StringBuilder text = new StringBuilder();
        if (component instanceof net.minecraft.util.text.TextComponentTranslation && !net.minecraft.util.text.translation.I18n.canTranslate(((net.minecraft.util.text.TextComponentTranslation) component).getKey())) {
            text.append(((net.minecraft.util.text.TextComponentTranslation) component).getKey());
            for (Object arg : ((net.minecraft.util.text.TextComponentTranslation) component).getFormatArgs()) text.append(' ').append(arg instanceof ITextComponent ? consoleText((ITextComponent) arg) : arg);
        } else {
            text.append(component.getUnformattedComponentText());
        }
        for (ITextComponent sibling : component.getSiblings()) text.append(consoleText(sibling));
        return text.toString();
    }
    @Override public boolean func_70003_b(int permLevel, String commandName) { return true; }
    @Override public World func_130014_f_() { return worlds.length == 0 ? null : worlds[0]; }
    @Override public MinecraftServer func_184102_h() { return this; }
    @Override public boolean sendCommandFeedback() { return true; }
}
