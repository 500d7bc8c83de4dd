package net.syvatro.witchery.infusion

import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.common.events.interact
import net.syvatro.witchery.init.WitcheryImpEffects
import net.syvatro.witchery.item.contracts.ItemEffectContract
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ImpEffectTest {
    private val world = InfusionFixture.world

    @Test
    fun `a contract gives its imp effect, and the effect works on what the player touches`() {
        val player = InfusionFixture.player("signer")
        assertTrue(ItemEffectContract(WitcheryImpEffects::evaporation).activate(player))
        assertTrue(WitcheryImpEffects.evaporation in player.extension.playerEffects)

        val pos = BlockPos(8, 64, 8)
        world.setBlockState(pos, Blocks.STONE.defaultState)
        world.setBlockState(pos.up(), Blocks.WATER.defaultState)
        interact(player, pos, EnumFacing.UP, false)

        assertTrue(world.isAirBlock(pos.up()))
    }
}
