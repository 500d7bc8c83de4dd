/*
 * Sets mod devices beside vanilla blocks and runs the server. A silver vat sits next to a furnace
 * smelting gold ore. A sun collector sits next to a daylight detector from before dawn into the
 * morning.
 */
package net.syvatro.witchery.block

import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.inventory.ClickType
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The mod's devices that work off the host's blocks beside them: a furnace, a daylight detector. */
class HostBlockDevicesTest {
    private val world = DevicesFixture.world

    @Test
    fun `gold smelting in a furnace beside a silver vat leaves silver dust in the vat`() {
        val vat = BlockPos(1400, 64, 1400)
        world.setBlockState(vat, WitcheryBlocks.SILVER_VAT.defaultState)
        world.setBlockState(vat.east(), Blocks.FURNACE.defaultState)
        val player = ModStart.player("smelter", 1401.5, 64.0, 1401.5)
        player.inventory.setInventorySlotContents(0, ItemStack(Blocks.GOLD_ORE, 40))
        // Eight coal burn for 64 smelts at vanilla rates, enough for all 40 ores.
        player.inventory.setInventorySlotContents(1, ItemStack(Items.COAL, 8))
        // The furnace opens its slots: the ore from the hotbar's first slot goes in, the coal from its second below.
        ModStart.rightClick(player, vat.east())
        val container = player.openContainer
        // Pickup clicks in pairs: 30 takes the ore from the first hotbar slot onto the cursor and
        // 0 drops it into the input; 31 and 1 move the coal into the fuel slot the same way.
        for (slot in listOf(30, 0, 31, 1)) container.slotClick(slot, 0, ClickType.PICKUP, player)

        // Forty ores at the furnace's 200 ticks each, plus ten ticks to spare.
        repeat(40 * 200 + 10) { ModStart.server.tick() }

        // Takes the output onto the cursor, which player.inventory.itemStack holds; all 40 ingots
        // must be there.
        container.slotClick(2, 0, ClickType.PICKUP, player)
        assertEquals(40, player.inventory.itemStack.count)
        // The vat's slot 0 is expected to hold silver dust from the smelting.
        assertEquals(WitcheryIngredientItems.SILVER_DUST, (world.getTileEntity(vat) as IInventory).getStackInSlot(0).item)
    }

    @Test
    fun `a sun collector beside a daylight detector charges a quartz sphere through the morning into a sun grenade`() {
        val at = BlockPos(1420, 64, 1400)
        world.setBlockState(at, WitcheryBlocks.SUN_COLLECTOR.defaultState)
        world.setBlockState(at.east(), Blocks.DAYLIGHT_DETECTOR.defaultState)
        val player = ModStart.player("sunseeker", 1421.5, 64.0, 1401.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryIngredientItems.QUARTZ_SPHERE))
        // A clear night before dawn: rain would dim the daylight in steps the collector can't follow.
        world.worldInfo.apply { isRaining = false; rainTime = 20000; isThundering = false; thunderTime = 20000 }
        // Before dawn at 21000, the 8020 ticks that follow end at 29020, 5020 into the next day,
        // short of the 20000 ticks before the weather could change.
        world.worldTime = 21000
        repeat(20) { ModStart.server.tick() }
        // The first click hands the sphere to the collector; the second, after the morning, brings
        // out what it has become.
        ModStart.rightClick(player, at)

        repeat(8000) { ModStart.server.tick() }
        ModStart.rightClick(player, at)

        val dropped = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(at).grow(3.0)).map { it.item.item }
        // The message lists every dropped item if the grenade is missing.
        assertTrue(WitcheryGeneralItems.SUN_GRENADE in dropped, "dropped: $dropped")
    }
}
