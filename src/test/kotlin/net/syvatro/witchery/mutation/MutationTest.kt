/*
 * Checks that the mutating sprig, used on a block, changes it according to what surrounds it. The
 * first case right-clicks a melon over soul sand, then a melon over dirt, with one held stack
 * whose damage counts the uses. The second case builds a web on a stone floor with a chicken next
 * to it and expects a spider in its place.
 */
package net.syvatro.witchery.mutation

import net.minecraft.entity.monster.EntitySpider
import net.minecraft.entity.passive.EntityChicken
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.transformation.PlayerFixture
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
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
        // The click hits the top face of the melon, at the top edge of the face.
        ModStart.rightClick(player, melon, EnumFacing.UP, 1f)
        assertSame(Blocks.PUMPKIN, world.getBlockState(melon).block)
        assertSame(Blocks.SOUL_SAND, world.getBlockState(melon.down()).block)
        // One successful mutation wears the sprig by exactly one point of damage.
        assertEquals(1, stack.itemDamage)

        val other = BlockPos(30, 64, 30)
        world.setBlockState(other.down(), Blocks.DIRT.defaultState)
        world.setBlockState(other, Blocks.MELON_BLOCK.defaultState)
        ModStart.rightClick(player, other, EnumFacing.UP, 1f)
        assertSame(Blocks.MELON_BLOCK, world.getBlockState(other).block)
        // The failed mutation uses the same stack, so the damage still being 1 shows that a melon
        // over dirt uses up nothing.
        assertEquals(1, stack.itemDamage)
    }

    @Test
    fun `the sprig turns a web into a spider with a chicken beside it on the east`() {
        val world = PlayerFixture.world
        val player = PlayerFixture.player("Morgan")
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.MUTATING_SPRIG))

        val web = BlockPos(2950, 64, 2950)
        // A 3x3 stone floor one block below the web, so the spider has ground to stand on.
        for (dx in -1..1) for (dz in -1..1) world.setBlockState(web.add(dx, -1, dz), Blocks.STONE.defaultState)
        world.setBlockState(web, Blocks.WEB.defaultState)
        // The chicken stands at x 2951.5, one block east of the web's centre at 2950.5, and its AI
        // is off so it stays there.
        EntityChicken(world).apply { setNoAI(true); setPosition(2951.5, 64.0, 2950.5); world.spawnEntity(this) }
        ModStart.rightClick(player, web, EnumFacing.UP, 1f)
        assertSame(Blocks.AIR, world.getBlockState(web).block)
        // The spider is looked for in a box grown by 2 blocks around the web's block, because it
        // may not stand exactly on it.
        assertTrue(world.getEntitiesWithinAABB(EntitySpider::class.java, AxisAlignedBB(web).grow(2.0)).isNotEmpty())
    }
}
