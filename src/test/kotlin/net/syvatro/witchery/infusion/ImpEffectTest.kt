/*
 * Tests imp effects given by contracts. Activating a contract puts its effect on the player's
 * extension, and the evaporation effect then acts on water next to a block the player right- or
 * left-clicks. Handing an imp a contract bound to the player uses up the contract. The effect then
 * runs for a set number of ticks and ends when its time is up.
 */
package net.syvatro.witchery.infusion

import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.entity.EntityImp
import net.syvatro.witchery.init.WitcheryImpEffects
import net.syvatro.witchery.init.items.WitcheryContractItems
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.item.contracts.ItemEffectContract
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ImpEffectTest {
    private val world = InfusionFixture.world

    @Test
    fun `a contract gives its imp effect, and the effect works on what the player touches`() {
        val player = InfusionFixture.player("signer")
        // activate returns true when the effect is granted.
        assertTrue(ItemEffectContract(WitcheryImpEffects::evaporation).activate(player))
        assertTrue(WitcheryImpEffects.evaporation in player.extension.playerEffects)

        val pos = BlockPos(8, 64, 8)
        world.setBlockState(pos, Blocks.STONE.defaultState)
        world.setBlockState(pos.up(), Blocks.WATER.defaultState)
        // Right-clicking the stone must clear the water on top of it.
        ModStart.rightClick(player, pos)
        assertTrue(world.isAirBlock(pos.up()))

        // A left click (the player starts digging the stone) touches it as well.
        world.setBlockState(pos.up(), Blocks.WATER.defaultState)
        player.interactionManager.onBlockClicked(pos, EnumFacing.UP)
        assertTrue(world.isAirBlock(pos.up()))
        // The stone itself must stay, so only the water is affected.
        assertTrue(world.getBlockState(pos).block == Blocks.STONE)
    }

    @Test
    fun `an imp given a contract bound to its signer grants her the effect, which ends when its time is up`() {
        val player = ModStart.player("Faust", 1500.5, 64.0, 1500.5)
        val imp = EntityImp(world).apply { setNoAI(true); setPosition(1501.5, 64.0, 1500.5); world.spawnEntity(this) }
        val contract = ItemStack(WitcheryContractItems.EVAPORATE_CONTRACT)
        // The taglock binds the contract to the player, so the imp grants the effect to her.
        ItemTaglockKit.setEntityTaglock(contract, null, player, false, 0)
        player.setHeldItem(EnumHand.MAIN_HAND, contract)

        player.interactOn(imp, EnumHand.MAIN_HAND)
        assertTrue(contract.isEmpty)
        // The effect is stored with 12000 ticks left.
        assertEquals(12000, player.extension.playerEffects[WitcheryImpEffects.evaporation])

        // Near its end, the effect lasts its last ticks and no more.
        player.extension.playerEffects[WitcheryImpEffects.evaporation] = 2
        repeat(2) { ModStart.server.tick() }
        // After two ticks the effect must be gone from the map entirely, not left with zero ticks.
        assertFalse(WitcheryImpEffects.evaporation in player.extension.playerEffects)
    }
}
