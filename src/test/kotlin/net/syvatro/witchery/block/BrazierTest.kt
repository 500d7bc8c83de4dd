package net.syvatro.witchery.block

import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityBrazier
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryIngredientItems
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
        for (stack in listOf(ItemStack(Items.DYE, 1, 0), ItemStack(WitcheryIngredientItems.BELLADONNA), ItemStack(Items.COAL), ItemStack(Items.FLINT_AND_STEEL))) {
            player.setHeldItem(EnumHand.MAIN_HAND, stack)
            ModStart.rightClick(player, at)
        }
        assertTrue(brazier.isBurning())

        brazier.update()
        assertTrue(player.isPotionActive(MobEffects.BLINDNESS))

        repeat(600) { brazier.update() }
        assertFalse(brazier.isBurning())
        assertTrue(brazier.isEmpty)
    }
}
