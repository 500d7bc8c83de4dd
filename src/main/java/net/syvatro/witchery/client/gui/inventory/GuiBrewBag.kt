package net.syvatro.witchery.client.gui.inventory

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.inventory.ContainerBrewBag

/**
 * The brew bag's screen: two rows of brews above the player's inventory.
 */
class GuiBrewBag(container: ContainerBrewBag) : GuiDevice<ContainerBrewBag.BagInventory>(container, TEXTURE) {
    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/brew_bag.png")
    }
}
