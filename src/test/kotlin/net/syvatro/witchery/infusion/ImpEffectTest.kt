package net.syvatro.witchery.infusion

import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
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
        ModStart.rightClick(player, pos)
        assertTrue(world.isAirBlock(pos.up()))

        // A left click (the player starts digging the stone) touches it as well.
        world.setBlockState(pos.up(), Blocks.WATER.defaultState)
        player.interactionManager.onBlockClicked(pos, EnumFacing.UP)
        assertTrue(world.isAirBlock(pos.up()))
        assertTrue(world.getBlockState(pos).block == Blocks.STONE)
    }
}
