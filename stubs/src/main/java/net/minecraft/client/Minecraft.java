// Stand-in for the host's API (written from the project's callers): net.minecraft.client.Minecraft.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.DefaultResourcePack;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * The client: one instance holding the settings, font, texture/render managers, resources and screen,
 * and the player, world and connection (null while no client world is loaded; a test may set them).
 */
public class Minecraft implements net.minecraft.util.IThreadListener {
    private static Minecraft instance;
    private final Thread thread = Thread.currentThread();
    public final File gameDir;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public GameSettings gameSettings = new GameSettings();
    public GameSettings field_71474_y = gameSettings;
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final ResourcePackRepository resourcePackRepository;
    public final List<IResourcePack> defaultResourcePacks = new ArrayList<>();
    public TextureManager renderEngine = new TextureManager(resourceManager);
    private final TextureMap textureMapBlocks = new TextureMap("textures");
    public FontRenderer fontRenderer = new FontRenderer();
    private final RenderItem renderItem = new RenderItem(renderEngine);
    private final RenderManager renderManager = new RenderManager(renderEngine, renderItem);
    private final ItemRenderer itemRenderer = new ItemRenderer(this);
    public EntityRenderer entityRenderer = new EntityRenderer(this);
    public ParticleManager field_71452_i;
    private final SoundHandler soundHandler = new SoundHandler();
    private final LanguageManager languageManager = new LanguageManager();
    public EntityPlayerSP player;
    public World world;
    public Entity renderViewEntity;
    public GuiScreen currentScreen;
    public NetHandlerPlayClient connection;
    private MinecraftServer integratedServer;
    private float tickLength;

    protected Minecraft(File gameDir) {
        this.gameDir = gameDir;
        this.resourcePackRepository = new ResourcePackRepository(new File(gameDir, "resourcepacks"));
        this.field_71452_i = new ParticleManager(null, renderEngine);
        defaultResourcePacks.add(new DefaultResourcePack());
    }

    public static Minecraft getMinecraft() { return func_71410_x(); }

    /** The client, made (with its resources loaded) on first use. */
    public static synchronized Minecraft func_71410_x() {
        // This stub builds the client lazily from the working directory on first call; the host's
        // accessor only returns the instance its launcher created.
        if (instance == null) {
            instance = new Minecraft(new File("."));
            instance.refreshResources();
            instance.resourceManager.registerReloadListener(instance.languageManager);
        }
        return instance;
    }

    /** Loads the default packs again and tells every reload listener. */
    public void refreshResources() { resourceManager.reloadResources(new ArrayList<>(defaultResourcePacks)); }

    public EntityPlayerSP getField_71439_g() { return player; }
    public void setField_71439_g(EntityPlayerSP v) { player = v; }
    public World getField_71441_e() { return world; }
    public void setField_71441_e(World v) { world = v; }
    public FontRenderer getField_71466_p() { return fontRenderer; }
    public TextureManager getField_71446_o() { return renderEngine; }
    public EntityRenderer getField_71460_t() { return entityRenderer; }
    public ParticleManager getEffectRenderer() { return field_71452_i; }

    /** Closes the open screen and opens the given one (null: back to the game), sized to the window. */
    public void displayGuiScreen(GuiScreen guiScreenIn) { func_147108_a(guiScreenIn); }
    /**
     * This stub only swaps screens; the host also puts the main menu or game-over screen in place
     * of null when needed, and grabs or frees the mouse.
     */
    public void func_147108_a(GuiScreen guiScreenIn) {
        if (currentScreen != null) currentScreen.onGuiClosed();
        currentScreen = guiScreenIn;
        if (guiScreenIn != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            guiScreenIn.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    public TextureManager getTextureManager() { return func_110434_K(); }
    public TextureManager func_110434_K() { return renderEngine; }
    public TextureMap getTextureMapBlocks() { return func_147117_R(); }
    public TextureMap func_147117_R() { return textureMapBlocks; }
    public SoundHandler getSoundHandler() { return func_147118_V(); }
    public SoundHandler func_147118_V() { return soundHandler; }
    public ItemRenderer getItemRenderer() { return func_175597_ag(); }
    public ItemRenderer func_175597_ag() { return itemRenderer; }
    public RenderManager getRenderManager() { return func_175598_ae(); }
    public RenderManager func_175598_ae() { return renderManager; }
    public RenderItem getRenderItem() { return func_175599_af(); }
    public RenderItem func_175599_af() { return renderItem; }
    public Entity getRenderViewEntity() { return func_175606_aa(); }
    /**
     * This stub falls back to the player when no view entity is set; the host returns its stored
     * view entity as it is.
     */
    public Entity func_175606_aa() { return renderViewEntity != null ? renderViewEntity : player; }
    public float getTickLength() { return func_193989_ak(); }
    /**
     * tickLength is never assigned in this stub, so this always returns 0, unlike the host, which
     * reads the value from its timer.
     */
    public float func_193989_ak() { return tickLength; }
    public LanguageManager getLanguageManager() { return languageManager; }
    public IResourceManager getResourceManager() { return resourceManager; }
    public ResourcePackRepository getResourcePackRepository() { return resourcePackRepository; }
    public NetHandlerPlayClient getConnection() { return connection; }
    public MinecraftServer getIntegratedServer() { return integratedServer; }
    public void setIntegratedServer(MinecraftServer server) { integratedServer = server; }
    public boolean isSingleplayer() { return integratedServer != null; }

    @Override
    public boolean isCallingFromMinecraftThread() { return func_152345_ab(); }
    public boolean func_152345_ab() { return Thread.currentThread() == thread; }

    public static long getSystemTime() { return func_71386_F(); }
    public static long func_71386_F() { return System.nanoTime() / 1000000L; }
}
