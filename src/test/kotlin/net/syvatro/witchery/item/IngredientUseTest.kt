/*
 * Tests that eating a wormy apple leaves a poison effect of 60 ticks, which is three seconds at 20
 * ticks per second.
 */
package net.syvatro.witchery.item

import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class IngredientUseTest {
    @Test
    fun `eating a wormy apple poisons the eater for three seconds`() {
        val eater = ModStart.player("Apple Eater", 1140.5, 64.0, 1140.5)
        val apple = ItemStack(WitcheryIngredientItems.WORMY_APPLE)
        eater.setHeldItem(EnumHand.MAIN_HAND, apple)

        ModStart.use(eater)
        // Ticks for the item's full use duration, so the eating finishes.
        repeat(apple.maxItemUseDuration) { ModStart.server.tick() }

        assertEquals(60, eater.getActivePotionEffect(MobEffects.POISON)!!.duration)
    }
}
