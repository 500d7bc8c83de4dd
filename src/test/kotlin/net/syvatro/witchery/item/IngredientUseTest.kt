package net.syvatro.witchery.item

import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class IngredientUseTest {
    private val world = ItemsFixture.world

    @Test
    fun `eating a wormy apple poisons the eater for three seconds`() {
        // A living eater that poison takes (undead such as zombies are immune to it).
        val eater = EntityVillager(world)
        val apple = WitcheryIngredientItems.WORMY_APPLE

        apple.onItemUseFinish(ItemStack(apple), world, eater)

        assertEquals(60, eater.getActivePotionEffect(MobEffects.POISON)!!.duration)
    }
}
