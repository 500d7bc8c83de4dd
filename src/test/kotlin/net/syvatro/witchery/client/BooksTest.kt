/*
 * Checks the mod's book screens as a player uses them on the client. open gives the book to both
 * the server's player and the client's player, uses the client's copy and returns whatever screen
 * that opens. press clicks a button found by id through ClientFixture.click. The brews book tests
 * first apply PacketUpdateRecipes, so the client has the server's recipes before the book is
 * opened.
 */
package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.client.gui.book.GuiHerbologyBook
import net.syvatro.witchery.init.data.brewing.WitcheryBrewActions
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.network.resources.PacketUpdateRecipes
import net.syvatro.witchery.resources.BrewActionManager
import net.syvatro.witchery.util.RECIPE_MANAGER
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class BooksTest {
    /** The player holds the book on both sides and uses it on the client. */
    private fun open(player: EntityPlayerMP, book: Item): GuiScreen {
        val client = Minecraft.getMinecraft().player
        // The server's copy is the stack whose "Page" tag the test reads after the book is closed.
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(book))
        client.setHeldItem(EnumHand.MAIN_HAND, ItemStack(book))
        client.getHeldItem(EnumHand.MAIN_HAND).useItemRightClick(ClientFixture.world, client, EnumHand.MAIN_HAND)
        // Callers cast the result to the screen class they expect.
        return Minecraft.getMinecraft().currentScreen
    }

    /**
     * Only visible buttons are matched; first throws if no visible button has that id.
     */
    private fun GuiScreen.press(id: Int) = ClientFixture.click(this, buttonList.first { it.id == id && it.visible })

    @Test
    fun `a book opens on its first page, turns to the next and back, and the server keeps the page it is closed on`() {
        val player = ClientFixture.join("herbalist")
        val book = open(player, WitcheryBookItems.HERBOLOGY_BOOK) as GuiHerbologyBook
        // On the first page button 1 is hidden, so there is no page to go back to.
        assertFalse(book.buttonList.first { it.id == 1 }.visible)

        // Starting from page 0, two presses of button 0 reach page 2, one press of button 1 goes
        // back to page 1, and button 2 closes the book.
        book.press(0)
        book.press(0)
        book.press(1)
        book.drawScreen(0, 0, 0f)
        book.press(2)

        assertNull(Minecraft.getMinecraft().currentScreen)
        // The page traced above, 1, is stored in the server-side stack's tag.
        assertEquals(1, player.getHeldItem(EnumHand.MAIN_HAND).tagCompound!!.getInteger("Page"))
    }

    @Test
    fun `the brews book lists the effects that the brewing data holds, level by level`() {
        val player = ClientFixture.join("brewer")
        // The server's recipes arrive on the client
        PacketUpdateRecipes(RECIPE_MANAGER.recipes).apply(Minecraft.getMinecraft().player)
        val book = open(player, WitcheryBookItems.WITCHES_BREWS_BOOK)
        // Effects grouped by level, with the levels sorted in ascending order.
        val levels = BrewActionManager.getActions(WitcheryBrewActions.EFFECT).groupBy { it.effectLevel }.toSortedMap()
        // The localised word that starts every level link's label.
        val level = I18n.format("${ItemStack(WitcheryBookItems.WITCHES_BREWS_BOOK).unlocalizedName}.effects.level")

        // The contents page links the effects chapter, which links each level
        book.press(3 + 9)
        val levelLinks = book.buttonList.filter { it.displayString.startsWith(level) }
        // One link for each level, in ascending order, each labelled with the word and the number.
        assertEquals(levels.keys.map { "$level $it" }, levelLinks.map { it.displayString })

        // Opens the lowest level.
        ClientFixture.click(book, levelLinks[0])
        book.drawScreen(0, 0, 0f)
        // The expected entries are the lowest level's effects sorted by key; an invertible effect
        // adds its inverted key as well, so it fills two entries.
        val effects = levels.values.first().sortedBy { it.key.toString() }.flatMap {
            listOfNotNull(it.effect.getKey(false, false), it.effect.getKey(false, true).takeIf { _ -> it.effect.isInvertible })
        }
        // Only the first six entries are expected on the page; buttons from id 3 upward are the
        // entries, and a trailing " *" is dropped before comparing.
        assertEquals(effects.take(6).map { I18n.format(it) }, book.buttonList.filter { it.id >= 3 }.map { it.displayString.removeSuffix(" *") })
    }

    @Test
    fun `the brews book turns through the introduction to its last page`() {
        val player = ClientFixture.join("novice")
        PacketUpdateRecipes(RECIPE_MANAGER.recipes).apply(Minecraft.getMinecraft().player)
        val book = open(player, WitcheryBookItems.WITCHES_BREWS_BOOK)

        // Button 3 opens the introduction; two presses of next then reach its last page.
        book.press(3)
        book.drawScreen(0, 0, 0f)
        repeat(2) { book.press(0); book.drawScreen(0, 0, 0f) }

        // On the last page the next button is hidden.
        assertFalse(book.buttonList.first { it.id == 0 }.visible)
    }
}
