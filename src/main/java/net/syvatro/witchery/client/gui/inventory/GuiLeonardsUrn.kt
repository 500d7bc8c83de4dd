package net.syvatro.witchery.client.gui.inventory

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.inventory.ContainerLeonardsUrn
import net.syvatro.witchery.inventory.InventoryLeonardsUrn

/**
 * The screen of Leonard's urn: its row of brews above the player's inventory, which starts
 * higher than on the other devices.
 */
class GuiLeonardsUrn(container: ContainerLeonardsUrn) : GuiDevice<InventoryLeonardsUrn>(container, TEXTURE) {
    init {
        ySize = 133
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/gui/leonards_urn.png")
    }
}
