package net.syvatro.witchery.item

import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PoppetTest {
    private val player = ModStart.player("Poppet Owner", 400.5, 64.0, 400.5)

    @Test
    fun `a fire protection poppet bound to its owner takes the burn in his place and wears down, and not a fall`() {
        val kit = ItemStack(WitcheryGeneralItems.TAGLOCK_KIT)
        ItemTaglockKit.setEntityTaglock(kit, null, player, false, 0)
        val poppet = ItemStack(WitcheryPoppetItems.FIRE_PROTECTION_POPPET)
        ItemTaglockKit.bindTaglock(kit, poppet, 0)
        player.inventory.setInventorySlotContents(0, poppet)

        assertFalse(player.attackEntityFrom(DamageSource.IN_FIRE, 4f))
        assertEquals(20f, player.health)
        assertEquals(1, poppet.itemDamage)

        assertTrue(player.attackEntityFrom(DamageSource.FALL, 4f))
        assertEquals(16f, player.health)
        assertEquals(1, poppet.itemDamage)
    }
}
