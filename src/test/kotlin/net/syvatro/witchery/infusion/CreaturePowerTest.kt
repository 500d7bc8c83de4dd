/*
 * Tests the infernal infusion's use of an absorbed creature power. The player is infused, absorbs
 * the ghast's power and holds the witch hand. Each use is followed by ticks and a release of the
 * hand, and then the upward speed it left is measured. Every use lifts the player and uses up one
 * charge. The last use clears the power, and a use after that gives no lift.
 */
package net.syvatro.witchery.infusion

import net.minecraft.entity.monster.EntityGhast
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.resources.CreaturePowerManager
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CreaturePowerTest {

    @Test
    fun `each use of a creature power spends a charge until the power runs out`() {
        // The ghast's power (data/minecraft/creature_powers/ghast.json) flies: each use lifts the
        // player.
        val power = CreaturePowerManager.getPower(EntityGhast::class.java)!!
        val player = ModStart.player("infernal", 500.5, 64.0, 500.5)
        val infernal = InfusionFixture.infusion("infernal")
        // The infusion is given a level of 10 before the power is absorbed.
        infernal.infuse(player, 10)
        InfernalInfusion.absorbPower(player, EntityGhast::class.java, power)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.WITCH_HAND))

        // The abilities move the player through the field name the project writes.
        fun use(): Double {
            ModStart.use(player)
            repeat(20) { ModStart.server.tick() }
            // Zeroing upward speed before release means the value read back comes only from
            // releasing the hand.
            player.field_70181_x = 0.0
            player.stopActiveHand()
            return player.field_70181_x
        }

        // The loop checks charges after all but the last use: with 3 charges it expects 2, then 1.
        for (left in power.sacrificeCharges - 1 downTo 1) {
            assertTrue(use() >= 0.8)
            assertEquals(left, player.extension.creaturePower!!.charges)
        }
        assertTrue(use() >= 0.8)
        assertNull(player.extension.creaturePower)
        // With no power left, a use adds no upward speed at all.
        assertEquals(0.0, use())
    }
}
