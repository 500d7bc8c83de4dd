/*
 * Tests poppets bound to a player through a taglock. Carried in the inventory, a fire protection
 * poppet absorbs fire damage and takes one point of item damage, while fall damage still reaches
 * the player. A death protection poppet stops a lethal hit and is used up. An earth protection
 * poppet on a poppet shelf protects its absent owner from another dimension only when shelves are
 * not restricted, and protects him from a fall in the same world. Each test uses its own player at
 * its own position.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.MoverType
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PoppetTest {
    /**
     * JUnit creates a new test instance for each test, so this player is made once per test; only
     * the first test uses it.
     */
    private val player = ModStart.player("Poppet Owner", 400.5, 64.0, 400.5)

    @Test
    fun `a fire protection poppet bound to its owner takes the burn in his place and wears down, and not a fall`() {
        val kit = ItemStack(WitcheryGeneralItems.TAGLOCK_KIT)
        // Puts the player's taglock into the kit, and bindTaglock then binds it to the poppet.
        ItemTaglockKit.setEntityTaglock(kit, null, player, false, 0)
        val poppet = ItemStack(WitcheryPoppetItems.FIRE_PROTECTION_POPPET)
        ItemTaglockKit.bindTaglock(kit, poppet, 0)
        player.inventory.setInventorySlotContents(0, poppet)

        // false means the damage was not applied: health stays at the full 20 and the poppet takes
        // 1 damage.
        assertFalse(player.attackEntityFrom(DamageSource.IN_FIRE, 4f))
        assertEquals(20f, player.health)
        assertEquals(1, poppet.itemDamage)

        // The fall goes through, 20 - 4 = 16, and the poppet is not worn.
        assertTrue(player.attackEntityFrom(DamageSource.FALL, 4f))
        assertEquals(16f, player.health)
        assertEquals(1, poppet.itemDamage)
    }

    /**
     * Writes the owner's taglock straight onto a new poppet stack, with no kit involved.
     */
    private fun poppetOf(owner: net.minecraft.entity.player.EntityPlayer, poppet: net.minecraft.item.Item) = ItemStack(poppet).also {
        ItemTaglockKit.setEntityTaglock(it, null, owner, false, 0)
    }

    @Test
    fun `a death protection poppet turns a lethal blow away and leaves its owner at 1 health, and is spent`() {
        val owner = ModStart.player("Koschei", 420.5, 64.0, 400.5)
        val poppet = poppetOf(owner, WitcheryPoppetItems.DEATH_PROTECTION_POPPET)
        owner.inventory.setInventorySlotContents(0, poppet)

        // 30 is more than the owner's 20 health, so this hit would kill without the poppet.
        owner.attackEntityFrom(DamageSource.GENERIC, 30f)
        assertEquals(1f, owner.health)
        assertTrue(poppet.isEmpty)
    }

    @Test
    fun `a poppet on a shelf protects its absent owner, and in another dimension only when shelves are not restricted, also for a fall taken on landing`() {
        val owner = ModStart.player("Shelved", 440.5, 64.0, 400.5)
        // Sets a poppet shelf at the position and puts an earth protection poppet for the owner
        // into its slot 0. The !! fails if the shelf has no tile entity.
        fun shelf(world: net.minecraft.world.World, at: BlockPos) = world.run {
            setBlockState(at, WitcheryBlocks.POPPET_SHELF.defaultState)
            WitcheryTileEntities.POPPET_SHELF.getAt(this, at)!!.setInventorySlotContents(0, poppetOf(owner, WitcheryPoppetItems.EARTH_PROTECTION_POPPET))
        }
        val torment = ModStart.server.getWorld(WitcheryDimensions.TORMENT.type.id)
        shelf(torment, BlockPos(0, 64, 0))
        // With the restriction on, the shelf in torment does not help: the 2 damage applies and
        // leaves 18 health.
        assertTrue(owner.attackEntityFrom(DamageSource.FALL, 2f))

        // The finally block restores the option, so later tests run with the restriction on.
        WitcheryConfigOptions.restrictPoppetShelvesToVanillaAndSpiritDimensions = false
        try {
            // With the restriction off, the same shelf absorbs the 3 fall damage, and health stays
            // at 18.
            assertFalse(owner.attackEntityFrom(DamageSource.FALL, 3f))
        } finally {
            WitcheryConfigOptions.restrictPoppetShelvesToVanillaAndSpiritDimensions = true
        }
        // Removes the torment shelf, so only the overworld shelf below can protect him.
        torment.setBlockState(BlockPos(0, 64, 0), Blocks.AIR.defaultState)

        shelf(ModStart.world, BlockPos(440, 64, 420))
        // Keeps the shelved stack, so its damage can be read at the end.
        val shelved = WitcheryTileEntities.POPPET_SHELF.getAt(ModStart.world, BlockPos(440, 64, 420))!!.getStackInSlot(0)
        ModStart.world.setBlockState(BlockPos(440, 63, 400), Blocks.STONE.defaultState)
        owner.setPositionAndUpdate(440.5, 70.0, 400.5)
        // Twelve moves of -0.5 with a tick after each drop him 6 blocks from y 70 onto the stone
        // at y 63. The extra tick lets the landing be handled.
        repeat(12) { owner.move(MoverType.PLAYER, 0.0, -0.5, 0.0); ModStart.server.tick() }
        ModStart.server.tick()
        // Health is still the 18 left by the first hit, so the landing cost nothing. The fall
        // distance has been reset, and the shelf poppet has taken 1 damage.
        assertEquals(18f, owner.health)
        assertEquals(0f, owner.fallDistance)
        assertEquals(1, shelved.itemDamage)
    }
}
