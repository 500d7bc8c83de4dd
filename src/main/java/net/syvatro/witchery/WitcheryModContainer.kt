/*
 * Forge mod container for the "witchery" mod: it reads mcmod.info from its source at construction,
 * answers Forge's questions about id, name, version, dependencies and packages, and forwards the
 * pre-init, init and server-start events to one WitcheryResurrected object. Most getters read
 * metadata, which is only set by bindMetadata, so if getSource() returns null they fail on first
 * use. The companion holds static entry points that reload recipe data and push it to clients,
 * place beds in five village piece types after they are built, pass block changes on to
 * PointOfInterests, and quit the client.
 */
package net.syvatro.witchery

import com.google.common.eventbus.EventBus
import com.google.common.eventbus.Subscribe

import java.net.URL
import java.nio.file.FileSystems
import java.nio.file.Files
import java.util.Random

import net.minecraft.block.state.IBlockState
import net.syvatro.witchery.network.resources.PacketUpdateRecipes
import net.minecraft.resources.ResourceManager
import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureComponent
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraftforge.fml.common.DummyModContainer
import net.minecraftforge.fml.common.LoadController
import net.minecraftforge.fml.common.MetadataCollection
import net.minecraftforge.fml.common.ModContainer
import net.minecraftforge.fml.common.ModMetadata
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent
import net.minecraftforge.fml.common.versioning.ArtifactVersion
import net.syvatro.witchery.asm.WitcheryLoadingPlugin
import net.syvatro.witchery.client.WitcheryResourcePack
import net.syvatro.witchery.client.gui.config.WitcheryGuiFactory
import net.syvatro.witchery.init.data.recipes.WitcheryRecipes
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.world.gen.structure.PointOfInterests
import net.syvatro.witchery.util.iterate
import net.syvatro.witchery.util.recipeManager

class WitcheryModContainer : DummyModContainer() {
	private val modObject = WitcheryResurrected()
	private var enabled = true
	/**
	 * Assigned only through bindMetadata, which the init block calls.
	 */
	private lateinit var metadata: ModMetadata

	init {
		// Read mcmod.info either from the source directory or from inside the mod jar
		source?.also {
			// A directory source is an unpacked build, so mcmod.info is read straight from it.
			if (it.isDirectory) {
				val collection = MetadataCollection.from(Files.newInputStream(it.toPath().resolve("mcmod.info")), "mcmod.info")
				bindMetadata(collection)
			} else {
				// The "jar:...!/" URL names the jar's root, so a zip file system can be opened on
				// it; use closes that file system after the metadata is bound.
				val url = URL("jar:" + it.toURI() + "!/")
				FileSystems.newFileSystem(url.toURI(), mapOf<String, Any>()).use { fs ->
					val collection = MetadataCollection.from(Files.newInputStream(fs.getPath("mcmod.info")), "mcmod.info")
					bindMetadata(collection)
				}
			}
		}
	}

	override fun getModId() = "witchery"

	override fun getName(): String = metadata.name

	override fun getVersion() = "1.12.2-0.5.2.4-forge"

	override fun getSource() = WitcheryLoadingPlugin.getSource()

	override fun getMetadata() = metadata

	override fun bindMetadata(mc: MetadataCollection) {
		// The version comes from getVersion's fixed string, while getDisplayVersion reads whatever
		// the bound metadata holds.
		metadata = mc.getMetadataForId(modId, mapOf("version" to version))
	}

	override fun setEnabledState(enabled: Boolean) {
		this.enabled = enabled
	}

	override fun getRequirements(): Set<ArtifactVersion> = metadata.requiredMods

	override fun getDependencies(): List<ArtifactVersion> = metadata.dependencies

	override fun getDependants(): List<ArtifactVersion> = metadata.dependants

	override fun getSortingRules(): String = metadata.printableSortingRules()

	override fun registerBus(bus: EventBus, controller: LoadController): Boolean = if (enabled) {
		bus.register(this)
		true
	} else {
		false
	}

	override fun matches(mod: Any) = mod === this.mod

	override fun getMod(): WitcheryResurrected = modObject

	override fun getDisplayVersion(): String = metadata.version

	override fun getCustomResourcePackClass() = WitcheryResourcePack::class.java

	/**
	 * Reads name, displayVersion and metadata, so it fails the same way as the getters if metadata
	 * was never bound.
	 */
	override fun getSharedModDescriptor(): HashMap<String, String> = hashMapOf(Pair("modsystem", "FML"), Pair("id", modId), Pair("version", displayVersion), Pair("name", name), Pair("authors", metadata.authorList.joinToString()), Pair("description", metadata.description))

	override fun canBeDisabled() = ModContainer.Disableable.RESTART

	override fun getGuiClassName() = WitcheryGuiFactory::class.qualifiedName

	/**
	 * The set drops repeats from the many classes in one package; the list is a copy in no set
	 * order.
	 */
	override fun getOwnedPackages(): List<String> {
		val packages = hashSetOf<String>()

		val base = "/net/syvatro/witchery/"

		// Turn each class file path under the base into its package name
		javaClass.iterate(base) {
			// For ".../net/syvatro/witchery/client/Foo.class", this drops ".class", cuts from the
			// base without its leading slash and swaps slashes, giving
			// "net.syvatro.witchery.client.Foo". The package is then
			// "net.syvatro.witchery.client".
			val className = it.toString().substring(0, it.toString().lastIndexOf('.')).substring(it.toString().indexOf(base) + 1).replace('/', '.')

			val packageIndex = className.lastIndexOf('.')

			// A name with no dot has no package part and is skipped.
			if (packageIndex > -1) {
				packages += className.substring(0, packageIndex)
			}
		}

		return ArrayList(packages)
	}

	override fun toString(): String = modId

	@Subscribe
	fun preInit(event: FMLPreInitializationEvent) {
		modObject.preInit(event)
	}

	@Subscribe
	fun serverLoad(event: FMLServerStartingEvent) {
		modObject.serverLoad(event)
	}

	@Subscribe
	fun init(event: FMLInitializationEvent) {
		modObject.init(event)
	}

	companion object {
		/**
		 * True only when WitcheryResurrected.instance is the very object held in modObject.
		 */
		@JvmStatic
		fun isMutable(container: ModContainer) = container.matches(WitcheryResurrected.instance)

		@JvmStatic
		fun reloadDataHandlers(obj: Any) {
			// A MinecraftServer gives its first entry of field_71305_c; any other type than
			// WorldServer throws ClassCastException.
			val world = if (obj is MinecraftServer) obj.field_71305_c[0] else obj as WorldServer
			val resourceManager = ResourceManager(world)

			// Clearing first stops listeners from piling up when this runs more than once.
			WitcheryResurrected.reloadListeners.clear()

			// Outside compatibility mode the world's recipe manager is added before the other
			// listeners and reloaded with them.
			if (!WitcheryResurrected.isInCompatibilityMode) {
				WitcheryResurrected.registerReloadListener(world.recipeManager)
			}

			WitcheryResurrected.registerReloadListeners()

			WitcheryResurrected.reloadListeners.forEach {
				it.reload(resourceManager)
			}
			// Runs after every listener has reloaded.
			WitcheryRecipes.init()

			if (!WitcheryResurrected.isInCompatibilityMode) {
				// Clients get the newly loaded recipes, under the same condition that registered
				// the recipe manager.
				WitcheryNetworkChannel.sendToAll(PacketUpdateRecipes(world.recipeManager.recipes))
			}
		}

		@JvmStatic
		fun addComponentParts(component: StructureComponent, world: World, random: Random, box: StructureBoundingBox): Boolean {
			// Beds are only placed when func_74875_a returns true; its result is passed back
			// unchanged, and other piece types get no beds.
			if (component.func_74875_a(world, random, box)) {
				if (component is StructureVillagePieces.House4Garden) {
					PointOfInterests.setBeds(component, world, random, box)
				} else if (component is StructureVillagePieces.Church) {
					PointOfInterests.setBeds(component, world, random, box)
				} else if (component is StructureVillagePieces.WoodHut) {
					PointOfInterests.setBeds(component, world, random, box)
				} else if (component is StructureVillagePieces.Hall) {
					PointOfInterests.setBeds(component, world, random, box)
				} else if (component is StructureVillagePieces.House3) {
					PointOfInterests.setBeds(component, world, random, box)
				}

				return true
			}

			return false
		}

		@JvmStatic
		fun notifyBlockChange(world: World, position: BlockPos, oldState: IBlockState, newState: IBlockState) {
			PointOfInterests.notifyBlockChange(world, position, oldState, newState)
		}

		@JvmStatic
		fun exitClient() {
			WitcheryResurrectedClient.quit()
		}
	}
}
