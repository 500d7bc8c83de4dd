/*
 * Declares five container types, each built from a player-and-position factory and paired with a
 * client GUI constructor. Each property is delegated to the registry object returned by the
 * private add. That add builds the ContainerType, registers it through the inherited name-based
 * add, and passes the result with a GUI supplier to the client class.
 */
package net.syvatro.witchery.init

import net.minecraft.client.gui.inventory.GuiContainer
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.Container
import net.minecraft.inventory.ContainerType
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.client.gui.inventory.GuiBrewBag
import net.syvatro.witchery.client.gui.inventory.GuiDistillery
import net.syvatro.witchery.client.gui.inventory.GuiLeonardsUrn
import net.syvatro.witchery.client.gui.inventory.GuiSpinningWheel
import net.syvatro.witchery.client.gui.inventory.GuiWitchesOven
import net.syvatro.witchery.inventory.ContainerBrewBag
import net.syvatro.witchery.inventory.ContainerDistillery
import net.syvatro.witchery.inventory.ContainerLeonardsUrn
import net.syvatro.witchery.inventory.ContainerSpinningWheel
import net.syvatro.witchery.inventory.ContainerWitchesOven
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.registry.WitcheryRegistryObject

object WitcheryContainers :
    WitcheryNamespacedInitializer<ContainerType<*>>(RegistryWrappers.CONTAINERS) {
    /**
     * JvmStatic exposes each delegated getter to Java as a static method on the object, and the
     * same holds for the four properties below.
     */
    @JvmStatic
    val witchesOven by add("witches_oven", ::ContainerWitchesOven) { ::GuiWitchesOven }
    @JvmStatic
    val distillery by add("distillery", ::ContainerDistillery) { ::GuiDistillery }
    @JvmStatic
    val spinningWheel by add("spinning_wheel", ::ContainerSpinningWheel) { ::GuiSpinningWheel }
    @JvmStatic
    val brewBag by add("brew_bag", ::ContainerBrewBag) { ::GuiBrewBag }
    @JvmStatic
    val leonardsUrn by add("leonards_urn", ::ContainerLeonardsUrn) { ::GuiLeonardsUrn }

    // Registers the container type and hands its GUI factory to the client side
    private fun <T : Container> add(
        name: String,
        factory: (player: EntityPlayer, position: BlockPos) -> T,
        gui: () -> (T) -> GuiContainer
    ): WitcheryRegistryObject<ResourceLocation, ContainerType<T>> =
        add(name) { ContainerType(factory) }.also {
            // The supplier is passed unevaluated, so the GUI constructor reference is only taken
            // when client code invokes it, while also returns the registry object unchanged for
            // delegation.
            WitcheryResurrectedClient.registerGuiFactory(it, gui)
        }
}
