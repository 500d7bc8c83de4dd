package net.syvatro.witchery.common

import net.minecraft.entity.SharedMonsterAttributes
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.transformation.PlayerFixture
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ShapeShiftTest {
    @Test
    fun `a player in a form takes its size, eye height and level's stats, and his own back out of it`() {
        val player = PlayerFixture.player("Remus")
        val playerEx = player.extension
        playerEx.getTransformation(WitcheryTransformations.WEREWOLF).level = 5

        playerEx.currentForm = WitcheryAlternateForms.WOLF
        assertEquals(0.85f, player.height)
        assertEquals(0.75f, player.eyeHeight)
        // The level 5 entry of the wolf's stats: 8 more health.
        assertEquals(28.0, player.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).attributeValue)

        playerEx.currentForm = null
        assertEquals(0.6f, player.width)
        assertEquals(1.8f, player.height)
        assertEquals(1.62f, player.eyeHeight)
        assertEquals(20.0, player.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).attributeValue)
    }
}
