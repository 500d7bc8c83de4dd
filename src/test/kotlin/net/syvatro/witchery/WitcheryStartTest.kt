/*
 * Checks what starting the mod leaves on the shared server: the wild bramble block and its item
 * under one registry name, the owl entity, rites loaded with the world, and the chant and locate
 * commands. A second test has a player put on ruby slippers by using them from the main hand. It
 * then runs the chant command as that player and checks where the player lands and what the chant
 * costs the slippers.
 */
package net.syvatro.witchery

import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.syvatro.witchery.entity.passive.EntityOwl
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryEquipmentItems
import net.syvatro.witchery.resources.RiteManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WitcheryStartTest {
    /**
     * The shared started server; both tests use its command manager.
     */
    private val server = ModStart.server

    @Test
    fun `the start registers the mod's blocks, their items and its entities, loads its data with the world and adds its commands`() {
        val id = ResourceLocation("witchery", "wild_bramble")
        assertSame(WitcheryBlocks.WILD_BRAMBLE, ForgeRegistries.BLOCKS.getValue(id))
        // The item lookup is null-safe, so a missing item fails the equality instead of throwing.
        assertEquals(id, ForgeRegistries.ITEMS.getValue(id)?.registryName)
        assertSame(EntityOwl::class.java, ForgeRegistries.ENTITIES.getValue(ResourceLocation("witchery", "owl"))?.entityClass)
        // The rites come with the world, through the coremod's hook in the world's init.
        assertTrue(RiteManager.riteMap.isNotEmpty())
        assertTrue(server.commandManager.commands.keys.containsAll(listOf("chant", "locate")))
    }

    @Test
    fun `the chant command takes a player who put on ruby slippers home`() {
        val player = ModStart.player("Dorothy", 200.5, 64.0, 200.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryEquipmentItems.RUBY_SLIPPERS))
        ModStart.use(player)
        // Read before the chant; the last assertion checks the damage on this worn stack
        // afterwards.
        val slippers = player.getItemStackFromSlot(EntityEquipmentSlot.FEET)

        server.commandManager.executeCommand(player, "chant witchery:no_place_like_home")

        assertTrue(player.heldItemMainhand.isEmpty)
        // The chant is expected to put the player one block above the world's spawn point.
        assertEquals(ModStart.world.spawnPoint.up(), player.position)
        assertEquals(1, slippers.itemDamage)
    }
}
