/*
 * Loads the brazier through player right-clicks: three ingredients in a set order, then flint and
 * steel to light it. The first test checks that the burning brazier blinds a player one block away
 * on the next tick, and that it is burnt out and empty 600 ticks later. The second powers the
 * brazier from an altar nearby and checks that one spectre appears once it has burnt.
 */
package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityBrazier
import net.syvatro.witchery.entity.EntitySpectre
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BrazierTest {
    private val world = DevicesFixture.world

    @Test
    fun `a lit brazier of a recipe blinds those near it until it burns out`() {
        val at = BlockPos(860, 64, 800)
        world.setBlockState(at, WitcheryBlocks.BRAZIER.defaultState)
        val brazier = world.getTileEntity(at) as TileEntityBrazier
        val player = ModStart.player("burner", 861.5, 64.0, 800.5)
        // Flint and steel comes last; each ingredient goes in by its own right-click, with the
        // stack swapped into the main hand.
        for (stack in listOf(ItemStack(Items.DYE, 1, 0), ItemStack(WitcheryIngredientItems.BELLADONNA), ItemStack(Items.COAL), ItemStack(Items.FLINT_AND_STEEL))) {
            player.setHeldItem(EnumHand.MAIN_HAND, stack)
            ModStart.rightClick(player, at)
        }
        assertTrue(brazier.isBurning())

        // One tick is enough for the blindness to reach the player standing one block east.
        ModStart.server.tick()
        assertTrue(player.isPotionActive(MobEffects.BLINDNESS))

        repeat(600) { ModStart.server.tick() }
        assertFalse(brazier.isBurning())
        assertTrue(brazier.isEmpty)
    }

    @Test
    fun `a brazier of spectral dust, bone and a creeper heart, lit with an altar's power, summons a spectre when it has burnt`() {
        val at = BlockPos(860, 64, 830)
        // The altar sits four blocks east; the loop lays a 7 by 7 stone floor under the brazier
        // and a 7 by 7 leaf roof four blocks above the altar.
        val altarAt = at.east(4)
        for (dx in -3..3) for (dz in -3..3) {
            world.setBlockState(at.add(dx, -1, dz), Blocks.STONE.defaultState)
            world.setBlockState(altarAt.add(dx, 4, dz), Blocks.LEAVES.defaultState)
        }
        world.setBlockState(altarAt, WitcheryBlocks.ALTAR.defaultState)
        // Gives the altar 40 ticks to gather power before the brazier is set down and lit.
        repeat(40) { ModStart.server.tick() }
        world.setBlockState(at, WitcheryBlocks.BRAZIER.defaultState)
        val brazier = world.getTileEntity(at) as TileEntityBrazier
        val player = ModStart.player("summoner", 861.5, 64.0, 830.5)
        for (stack in listOf(ItemStack(WitcheryIngredientItems.SPECTRAL_DUST), ItemStack(Items.BONE), ItemStack(WitcheryIngredientItems.CREEPER_HEART), ItemStack(Items.FLINT_AND_STEEL))) {
            player.setHeldItem(EnumHand.MAIN_HAND, stack)
            ModStart.rightClick(player, at)
        }
        assertTrue(brazier.isBurning())

        repeat(1200) { ModStart.server.tick() }
        assertFalse(brazier.isBurning())
        // grow(4.0) widens the brazier's block box by four each way, and exactly one spectre must
        // be inside.
        assertEquals(1, world.getEntitiesWithinAABB(EntitySpectre::class.java, AxisAlignedBB(at).grow(4.0)).size)
    }
}
