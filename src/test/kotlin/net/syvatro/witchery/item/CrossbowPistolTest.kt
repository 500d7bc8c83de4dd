package net.syvatro.witchery.item

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.item.ItemStack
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

    private fun boltsInWorld() = world.loadedEntityList.count { it is EntityCrossbowBolt }

    @Test
    fun `a wound crossbow shoots its bolt and is unwound after`() {
        val shooter = EntityZombie(world).apply { setPosition(0.0, 70.0, 0.0) }
        val crossbow = ItemStack(ItemCrossbowPistol()).apply { getOrCreateTag().setBoolean("Wound", true) }
        val before = boltsInWorld()

        assertTrue(ItemCrossbowPistol.launchBolt(crossbow, world, shooter, ItemWoodenBolt(), false, true))
        assertEquals(before + 1, boltsInWorld())
        assertFalse(crossbow.tagCompound!!.getBoolean("Wound"))
    }

    @Test
    fun `an unwound crossbow refuses to shoot`() {
        val shooter = EntityZombie(world)
        val before = boltsInWorld()

        assertFalse(ItemCrossbowPistol.launchBolt(ItemStack(ItemCrossbowPistol()), world, shooter, ItemWoodenBolt(), false, true))
        assertEquals(before, boltsInWorld())
    }

    @Test
    fun `a splitting bolt shoots as many bolts as it splits into`() {
        val shooter = EntityZombie(world)
        val bolt = ItemSplittingBolt()
        val before = boltsInWorld()

        assertTrue(ItemCrossbowPistol.launchBolt(ItemStack(ItemCrossbowPistol()), world, shooter, bolt, true, false))
        assertEquals(before + bolt.count, boltsInWorld())
    }
}
