package net.syvatro.witchery.infusion

import net.minecraft.entity.monster.EntitySpider
import net.minecraft.item.ItemStack
import net.minecraft.init.Items
import net.syvatro.witchery.infusion.creature.CreatureAbility
import net.syvatro.witchery.infusion.creature.CreaturePower
import net.syvatro.witchery.infusion.creature.JumpCreatureAbility
import net.syvatro.witchery.resources.CreaturePowerManager
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CreaturePowerTest {
    private val world = InfusionFixture.world

    @Test
    fun `each use of a creature power spends a charge until the power runs out`() {
        val power = CreaturePower(2, listOf(JumpCreatureAbility(CreatureAbility.SimpleSerializer(::JumpCreatureAbility))))
        CreaturePowerManager.creaturePowers[EntitySpider::class.java] = power
        val player = InfusionFixture.player("infernal")
        val infernal = InfusionFixture.infusion("infernal")
        infernal.infuse(player, 10)
        InfernalInfusion.absorbPower(player, EntitySpider::class.java, power)

        fun use(): Double {
            player.onGround = true
            player.motionY = 0.0
            infernal.onPlayerStoppedUsing(ItemStack(Items.STICK), world, player, 380)
            return player.motionY
        }

        assertTrue(use() > 0.42)
        assertEquals(1, player.extension.creaturePower!!.charges)
        assertTrue(use() > 0.42)
        assertNull(player.extension.creaturePower)
        assertEquals(0.0, use())
    }
}
