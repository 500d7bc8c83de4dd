package net.syvatro.witchery

import java.util.concurrent.ConcurrentHashMap

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.inventory.GuiContainer
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.shader.ShaderManager
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.Container
import net.minecraft.inventory.ContainerType
import net.minecraft.tileentity.TileEntity
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.entity.EntityType
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.fml.client.registry.IRenderFactory
import net.minecraftforge.fml.client.registry.RenderingRegistry
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.block.BlockAreaMarker
import net.syvatro.witchery.block.BlockDemonHeart
import net.syvatro.witchery.block.entity.TileEntityAlluringSkull
import net.syvatro.witchery.block.entity.TileEntityBeartrap
import net.syvatro.witchery.block.entity.TileEntityBloodCrucible
import net.syvatro.witchery.block.entity.TileEntityBrazier
import net.syvatro.witchery.block.entity.TileEntityCoffin
import net.syvatro.witchery.block.entity.TileEntityDistillery
import net.syvatro.witchery.block.entity.TileEntityLeechChest
import net.syvatro.witchery.block.entity.TileEntityPlacedItem
import net.syvatro.witchery.block.entity.TileEntityPoppetShelf
import net.syvatro.witchery.block.entity.TileEntitySilverVat
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.block.entity.TileEntityWolfAltar
import net.syvatro.witchery.block.entity.TileEntityWorshipStatue
import net.syvatro.witchery.client.renderer.entity.block.RenderAlluringSkull
import net.syvatro.witchery.client.renderer.entity.block.RenderBeartrap
import net.syvatro.witchery.client.renderer.entity.block.RenderBloodCrucible
import net.syvatro.witchery.client.renderer.entity.block.RenderBrazier
import net.syvatro.witchery.client.renderer.entity.block.RenderCoffin
import net.syvatro.witchery.client.renderer.entity.block.RenderDemonHeart
import net.syvatro.witchery.client.renderer.entity.block.RenderDistillery
import net.syvatro.witchery.client.renderer.entity.block.RenderLeechChest
import net.syvatro.witchery.client.renderer.entity.block.RenderPlacedItem
import net.syvatro.witchery.client.renderer.entity.block.RenderPoppetShelf
import net.syvatro.witchery.client.renderer.entity.block.RenderSilverVat
import net.syvatro.witchery.client.renderer.entity.block.RenderSpinningWheel
import net.syvatro.witchery.client.renderer.entity.block.RenderTeleportDecurse
import net.syvatro.witchery.client.renderer.entity.block.RenderWolfAltar
import net.syvatro.witchery.client.renderer.entity.block.RenderWorshipStatue
import net.syvatro.witchery.client.shaders.WitcheryPostShader
import net.syvatro.witchery.client.shaders.WitcheryPostShaders
import net.syvatro.witchery.client.transformation.AlternateFormRenderer
import net.syvatro.witchery.client.transformation.AlternateFormRenderingRegistry
import net.syvatro.witchery.registry.WitcheryRegistryObject
import net.syvatro.witchery.transformation.AlternateForm

/**
 * The client's half of the mod: the entity and tile-entity renderers, the screens of the GUI
 * handler, the alternate-form renderers, particles and shaders. Only touched on the client
 * (callers check WitcheryResurrected.isClient first).
 */
@SideOnly(Side.CLIENT)
object WitcheryResurrectedClient {
    /**
     * The screen factory of each container type, kept by registry object: the types themselves
     * exist only once their registry is filled, after the factories are handed over.
     */
    private val GUI_FACTORIES = ConcurrentHashMap<WitcheryRegistryObject<*, out ContainerType<*>>, () -> (Container) -> GuiContainer>()

    private var initialized = false

    private var shader: ShaderManager? = null

    /**
     * The player of this client, or null while no world is loaded.
     */
    @JvmStatic
    val clientPlayer: EntityPlayer?
        get() = Minecraft.func_71410_x().player

    @JvmStatic
    val isFancyGraphics: Boolean
        get() = Minecraft.func_71410_x().gameSettings.fancyGraphics

    /**
     * The program that draws the lines of a symbol traced with the mystic branch, loaded on first
     * use.
     */
    @JvmStatic
    val mysticBranchLinesShader: ShaderManager
        get() = shader ?: ShaderManager(Minecraft.func_71410_x().resourceManager, "witchery:mystic_branch_lines").also { shader = it }

    /**
     * Binds the tile-entity renderers and loads the post shaders; run once, in preInit.
     */
    @JvmStatic
    fun initialize() {
        if (initialized) {
            return
        }

        initialized = true

        bind(TileEntityAlluringSkull::class.java, RenderAlluringSkull())
        bind(TileEntityBeartrap::class.java, RenderBeartrap())
        bind(TileEntityBloodCrucible::class.java, RenderBloodCrucible())
        bind(TileEntityBrazier::class.java, RenderBrazier())
        bind(TileEntityCoffin::class.java, RenderCoffin())
        bind(BlockDemonHeart.Entity::class.java, RenderDemonHeart())
        bind(TileEntityDistillery::class.java, RenderDistillery())
        bind(TileEntityLeechChest::class.java, RenderLeechChest())
        bind(TileEntityPlacedItem::class.java, RenderPlacedItem())
        bind(TileEntityPoppetShelf::class.java, RenderPoppetShelf())
        bind(TileEntitySilverVat::class.java, RenderSilverVat())
        bind(TileEntitySpinningWheel::class.java, RenderSpinningWheel())
        bind(BlockAreaMarker.TileEntityAreaTeleportPullProtect::class.java, RenderTeleportDecurse())
        bind(TileEntityWolfAltar::class.java, RenderWolfAltar())
        bind(TileEntityWorshipStatue::class.java, RenderWorshipStatue())

        // Creates the post shaders, each reading its switch from the shaders config
        WitcheryPostShaders.resolveClass()
    }

    private fun <T : TileEntity> bind(type: Class<T>, renderer: TileEntitySpecialRenderer<in T>) =
        ClientRegistry.bindTileEntitySpecialRenderer(type, renderer)

    /**
     * The client is shutting down: drops the shader programs and the post shader in use.
     */
    @JvmStatic
    fun quit() {
        shader?.func_147988_a()
        shader = null
        WitcheryPostShader.reset()
    }

    @JvmStatic
    fun <T : Entity> registerEntityRenderer(type: EntityType<T>, renderer: (RenderManager) -> Render<in T>) {
        @Suppress("UNCHECKED_CAST")
        RenderingRegistry.registerEntityRenderingHandler(type.entityClass as Class<T>, IRenderFactory<T> { renderer(it) })
    }

    /**
     * The factory is kept uninvoked; the screen constructor is looked up only when a screen of
     * that container type is opened.
     */
    @JvmStatic
    fun <T : Container> registerGuiFactory(container: WitcheryRegistryObject<*, out ContainerType<T>>, gui: () -> (T) -> GuiContainer) {
        @Suppress("UNCHECKED_CAST")
        GUI_FACTORIES[container] = gui as () -> (Container) -> GuiContainer
    }

    /**
     * The screen factory of a container type, or null when none was registered for it.
     */
    @JvmStatic
    fun getGui(type: ContainerType<*>): ((Container) -> GuiContainer)? =
        GUI_FACTORIES.entries.firstOrNull { it.key.get() === type }?.value?.invoke()

    @JvmStatic
    fun addAlternateFormRenderer(form: AlternateForm, renderer: () -> AlternateFormRenderer) {
        AlternateFormRenderingRegistry[form] = renderer
    }

    /**
     * A smoke particle tinted with an RGB colour (0xRRGGBB).
     */
    @JvmStatic
    fun addColoredSmokeParticle(x: Double, y: Double, z: Double, motionX: Double, motionY: Double, motionZ: Double, color: Int) {
        val particle = Minecraft.func_71410_x().effectRenderer
                .spawnEffectParticle(EnumParticleTypes.SMOKE_NORMAL.particleID, x, y, z, motionX, motionY, motionZ)
                ?: return

        particle.setRBGColorF((color shr 16 and 0xFF) / 255f, (color shr 8 and 0xFF) / 255f, (color and 0xFF) / 255f)
    }
}
