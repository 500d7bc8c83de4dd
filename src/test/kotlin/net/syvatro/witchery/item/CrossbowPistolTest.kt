/*
 * Tests ItemCrossbowPistol.launchBolt directly with a zombie as shooter, counting crossbow bolt
 * entities in the world before and after each shot. The "Wound" tag on the stack allows or refuses
 * the shot when the two trailing flags are false, true; with true, false an unwound crossbow still
 * fires. The last test fires through a player holding a crossbow in each hand with bolts in the
 * inventory.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryBoltItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.entity.item.EntityCrossbowBolt
import net.syvatro.witchery.item.bolts.ItemSplittingBolt
import net.syvatro.witchery.item.bolts.ItemWoodenBolt
import net.syvatro.witchery.util.getOrCreateTag
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CrossbowPistolTest {
    private val world = ItemsFixture.world

    /**
     * Counts every loaded bolt entity, so the tests compare against a count taken just before the
     * shot.
     */
    private fun boltsInWorld() = world.loadedEntityList.count { it is EntityCrossbowBolt }

    @Test
    fun `a wound crossbow shoots its bolt and is unwound after`() {
        val shooter = EntityZombie(world).apply { setPosition(0.0, 70.0, 0.0) }
        // Only this stack carries Wound set to true.
        val crossbow = ItemStack(ItemCrossbowPistol()).apply { getOrCreateTag().setBoolean("Wound", true) }
        val before = boltsInWorld()

        assertTrue(ItemCrossbowPistol.launchBolt(crossbow, world, shooter, ItemWoodenBolt(), false, true))
        assertEquals(before + 1, boltsInWorld())
        // The same stack's tag is cleared of Wound after the shot.
        assertFalse(crossbow.tagCompound!!.getBoolean("Wound"))
    }

    @Test
    fun `an unwound crossbow refuses to shoot`() {
        val shooter = EntityZombie(world)
        val before = boltsInWorld()

        // The new stack has no tag, so it is not wound, and no bolt entity is added.
        assertFalse(ItemCrossbowPistol.launchBolt(ItemStack(ItemCrossbowPistol()), world, shooter, ItemWoodenBolt(), false, true))
        assertEquals(before, boltsInWorld())
    }

    @Test
    fun `a splitting bolt shoots as many bolts as it splits into`() {
        val shooter = EntityZombie(world)
        val bolt = ItemSplittingBolt()
        val before = boltsInWorld()

        // An unwound stack, yet with the flags true, false it shoots, adding bolt.count entities.
        assertTrue(ItemCrossbowPistol.launchBolt(ItemStack(ItemCrossbowPistol()), world, shooter, bolt, true, false))
        assertEquals(before + bolt.count, boltsInWorld())
    }

    @Test
    fun `a crossbow held in use winds the off hand's crossbow, which shoots a bolt from the inventory`() {
        val player = ModStart.player("gunslinger", 1100.5, 64.0, 1100.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.CROSSBOW_PISTOL))
        player.setHeldItem(EnumHand.OFF_HAND, ItemStack(WitcheryGeneralItems.CROSSBOW_PISTOL))
        // Four wooden bolts in slot 5, of which one is expected to be used.
        player.inventory.setInventorySlotContents(5, ItemStack(WitcheryBoltItems.WOODEN_BOLT, 4))

        // ModStart.use on the main-hand crossbow starts the use and reports SUCCESS.
        assertEquals(EnumActionResult.SUCCESS, ModStart.use(player))
        repeat(25) { ModStart.server.tick() }

        assertEquals(3, player.inventory.getStackInSlot(5).count)
        // After the 25 ticks one bolt is gone from the slot, 4 to 3, and the hand is no longer in
        // use.
        assertFalse(player.isHandActive)
    }
}
