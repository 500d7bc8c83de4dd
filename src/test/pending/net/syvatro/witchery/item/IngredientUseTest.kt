package net.syvatro.witchery.item

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class IngredientUseTest {
    @Test
    fun `eating a wormy apple poisons the eater for three seconds`() {
        val eater = EntityZombie(ItemsFixture.world)
        val apple = ItemWormyApple()

        apple.onItemUseFinish(ItemStack(apple), ItemsFixture.world, eater)

        assertEquals(60, eater.getActivePotionEffect(MobEffects.POISON)!!.duration)
    }
}
