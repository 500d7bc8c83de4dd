/*
 * Drives the creative medallion's screen on the client of a player in creative mode. Each test
 * uses the medallion on the client to open the screen and clicks its buttons through
 * ClientFixture. It then checks the chosen infusion on both players, or the client's chosen
 * familiar.
 */
package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.client.gui.medallion.GuiCreativeMedallion
import net.syvatro.witchery.client.gui.medallion.GuiDropdownSelector
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CreativeMedallionTest {
    @Test
    fun `a creative player picks an infusion on the medallion's screen, and the server infuses them with it`() {
        val player = ClientFixture.join("creative")
        val client = Minecraft.getMinecraft().player
        // Creative mode is set on the client's player, the one that uses the medallion.
        client.capabilities.isCreativeMode = true
        // The server's player holds the medallion too, so the infusion can be applied on its side.
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.CREATIVE_MEDALLION))
        client.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.CREATIVE_MEDALLION))
        client.getHeldItem(EnumHand.MAIN_HAND).useItemRightClick(ClientFixture.world, client, EnumHand.MAIN_HAND)
        val screen = Minecraft.getMinecraft().currentScreen as GuiCreativeMedallion

        // The infusions tab, then the box of the first infusion, after the defused one
        ClientFixture.click(screen, screen.buttonList[1])
        screen.drawScreen(0, 0, 0f)
        // The button at index TABS.size + 1 is the first infusion's box, which follows the defused
        // box.
        ClientFixture.click(screen, screen.buttonList[GuiCreativeMedallion.TABS.size + 1])

        // The first entry in the infusion registry, the one expected to be chosen.
        val infusion = Infusion.REGISTRY.first().value
        assertEquals(infusion, Infusion.getInfusion(client))
        // The infusion is set on the server's player as well as on the client's.
        assertEquals(infusion, Infusion.getInfusion(player))
    }

    @Test
    fun `a click on the familiar list's second entry chooses that familiar`() {
        ClientFixture.join("creative keeper")
        val client = Minecraft.getMinecraft().player
        client.capabilities.isCreativeMode = true
        client.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.CREATIVE_MEDALLION))
        client.getHeldItem(EnumHand.MAIN_HAND).useItemRightClick(ClientFixture.world, client, EnumHand.MAIN_HAND)
        val screen = Minecraft.getMinecraft().currentScreen as GuiCreativeMedallion
        // The fourth button is clicked, and the screen is drawn again before its list is looked
        // for.
        ClientFixture.click(screen, screen.buttonList[3])
        screen.drawScreen(0, 0, 0f)
        // single throws unless the screen holds exactly one dropdown.
        val list = screen.buttonList.filterIsInstance<GuiDropdownSelector<*>>().single()
        // Clicking the dropdown itself opens its list.
        ClientFixture.click(screen, list)

        // The list's rows are drawn 10 apart below its header and "none": the second entry's top row
        GuiScreen::class.java.getDeclaredMethod("mouseClicked", Int::class.java, Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(screen, list.x + 1, list.y + 31, 0)

        // The familiar now set on the client matches the type of the list's second selection.
        assertEquals(list.selections[1].second, client.extension.familiar?.entityType)
    }
}
