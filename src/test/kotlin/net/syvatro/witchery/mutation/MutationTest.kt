package net.syvatro.witchery.mutation

import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.transformation.PlayerFixture
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class MutationTest {
    @Test
    fun `the sprig turns a melon on soul sand into a pumpkin, and leaves a melon on dirt alone`() {
        val world = PlayerFixture.world
        val player = PlayerFixture.player("Morgan")
        val sprig = WitcheryGeneralItems.MUTATING_SPRIG
        val stack = ItemStack(sprig)
        player.setHeldItem(EnumHand.MAIN_HAND, stack)

        val melon = BlockPos(20, 64, 20)
        world.setBlockState(melon.down(), Blocks.SOUL_SAND.defaultState)
        world.setBlockState(melon, Blocks.MELON_BLOCK.defaultState)
        ModStart.rightClick(player, melon, EnumFacing.UP, 1f)
        assertSame(Blocks.PUMPKIN, world.getBlockState(melon).block)
        assertSame(Blocks.SOUL_SAND, world.getBlockState(melon.down()).block)
        assertEquals(1, stack.itemDamage)

        val other = BlockPos(30, 64, 30)
        world.setBlockState(other.down(), Blocks.DIRT.defaultState)
        world.setBlockState(other, Blocks.MELON_BLOCK.defaultState)
        ModStart.rightClick(player, other, EnumFacing.UP, 1f)
        assertSame(Blocks.MELON_BLOCK, world.getBlockState(other).block)
        assertEquals(1, stack.itemDamage)
    }
}
