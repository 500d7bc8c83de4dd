package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiScreen
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.launchwrapper.LaunchClassLoader
import net.minecraft.world.World
import net.minecraft.world.storage.WorldInfo
import net.minecraftforge.common.DimensionManager
import net.minecraftforge.fml.common.LoadController
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.minecraftforge.registries.GameData
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.WitcheryModContainer

/**
 * The client of a player who has joined the started server, tried behind the 1.7.10 jar check
 * (no resource pack is built): Minecraft holds a client world and the client's own player, as
 * the host sets them when the client joins.
 */
internal object ClientFixture {
    init {
        ModStart.server
    }

    val world = object : World(WorldInfo(), DimensionManager.createProviderFor(0), true) {}

    /** Logs a player in to the server and makes its client the one Minecraft runs; the server's player. */
    fun join(name: String): EntityPlayerMP = ModStart.player(name).also {
        Minecraft.getMinecraft().world = world
        Minecraft.getMinecraft().player = EntityPlayerSP(world, it.gameProfile)
    }

    /** What the client does while the game runs as a client. */
    fun <T> onClient(action: () -> T): T {
        System.setProperty("loader.side", "CLIENT")
        try {
            return action()
        } finally {
            System.clearProperty("loader.side")
        }
    }

    /** A left click on the button's top left corner, as the player gives it. */
    fun click(screen: GuiScreen, button: GuiButton) {
        GuiScreen::class.java.getDeclaredMethod("mouseClicked", Int::class.java, Int::class.java, Int::class.java)
            .apply { isAccessible = true }
            .invoke(screen, button.x, button.y, 0)
    }
}

/**
 * The client's start in a game of its own, loaded by [gameLoader]: the lifecycle as FML runs it on
 * a client once it has built the resource packs. No pack is built here, so the start begins behind
 * the 1.7.10 jar check, as the other client tests do.
 */
internal object ClientStart {
    /** A class loader holding a new game, the mod's coremod loaded as the launcher loads it. */
    fun gameLoader() = LaunchClassLoader(ClassLoader.getSystemClassLoader().parent)

    /** Runs preInit, the registry events and init on the client's side; the mod's entities drawn by their superclass's renderer. */
    @JvmStatic
    fun start(): List<String> {
        val controller = LoadController(Loader.instance())
        controller.registerMod(WitcheryModContainer())
        controller.distributeStateMessage(FMLPreInitializationEvent(Loader.instance().configDir))
        GameData.fireRegistryEvents()
        controller.distributeStateMessage(FMLInitializationEvent())
        val renderManager = Minecraft.getMinecraft().renderManager
        return ForgeRegistries.ENTITIES.filter { it.registryName!!.namespace == "witchery" && renderManager.getEntityClassRenderObject<Entity>(it.entityClass) === renderManager.getEntityClassRenderObject<Entity>(it.entityClass.superclass as Class<out Entity>) }
            .map { it.registryName.toString() }
    }
}
