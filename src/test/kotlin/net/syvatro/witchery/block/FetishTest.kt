/*
 * Runs otherwhere-circle rites through riteAt, which clears a floor, chalks the circle, drops the
 * sacrifice, holds ghost mobs over the circle and clicks the heart. The first test binds three
 * spirits and three spectres into a scarecrow item lying in the circle and checks the tag the rite
 * writes. It then places the fetish and expects it to hurt a zombie beside it. The second test
 * puts a scarecrow block in the circle and expects it to become the spectral scarecrow.
 */
package net.syvatro.witchery.block

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.entity.EntitySpectre
import net.syvatro.witchery.entity.EntitySpirit
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.util.findCircleBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Spirits bound into a fetish by the rite of their binding, and a fetish made spectral by the rite of the spectral stone. */
class FetishTest {
    private val world = DevicesFixture.world
    private val scarecrow = Item.getItemFromBlock(WitcheryBlocks.FETISH_SCARECROW)

    /** An otherwhere circle on a stone floor with the sacrifice and the ghosts in it; the heart is clicked and the rite runs. */
    private fun riteAt(x: Int, sacrifice: Item, vararg ghosts: (World) -> EntityLiving, before: (BlockPos) -> Unit = {}) {
        val heart = BlockPos(x, 64, 7200)
        // A 13 by 13 area around the heart, with stone below y 64 and air in the three layers
        // above, so each call starts on a bare floor.
        for (p in BlockPos.getAllInBox(heart.add(-6, -1, -6), heart.add(6, 2, 6)))
            world.setBlockState(p, if (p.y < 64) Blocks.STONE.defaultState else Blocks.AIR.defaultState)
        // Named after x, so each rite has its own player.
        val player = ModStart.player("binder$x", x + 0.5, 64.0, 7204.5)
        fun draw(chalk: Item, at: BlockPos) {
            player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(chalk))
            // Clicks the top face of the block below, so the chalk lands at the given position.
            ModStart.rightClick(player, at.down(), hitY = 1f)
        }
        draw(WitcheryItems.CIRCLE, heart)
        // Every block findCircleBlocks yields at radius 2 gets a glyph; the lambda returns true
        // each time.
        findCircleBlocks(heart, 2) { draw(WitcheryItems.OTHERWHERE_CIRCLE_GLYPH, it.toImmutable()); true }
        // Runs after the chalk and before the sacrifice and ghosts, for blocks the rite should
        // find in its circle.
        before(heart)
        world.spawnEntity(EntityItem(world, x + 1.5, 64.0, 7200.5, ItemStack(sacrifice)))
        // The ghosts are held over the circle while the rite runs; spirits left free fly off.
        val placed = ghosts.map { it(world).apply { setNoAI(true) } }
        // Three to a row: ghost i sits at x - 1.5 + i % 3 and y 64 + i / 3, all at z 7199.5, so
        // ghost 4 is at x - 0.5, y 65.
        fun hover() = placed.forEachIndexed { i, ghost -> ghost.setPosition(x - 1.5 + i % 3, 64.0 + i / 3, 7199.5) }
        hover()
        placed.forEach { world.spawnEntity(it) }

        // An empty hand on the heart starts the rite.
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.EMPTY)
        ModStart.rightClick(player, heart, hitY = 0f)
        // The ghosts are put back over the circle after every tick.
        repeat(200) { ModStart.server.tick(); hover() }
    }

    @Test
    fun `spirits bound into a fetish by their rite strike the monsters beside it once it is placed`() {
        // The scarecrow item lies one block south of the heart, inside the circle.
        val fetish = EntityItem(world, 7200.5, 64.0, 7201.5, ItemStack(scarecrow)).also { world.spawnEntity(it) }
        riteAt(7200, WitcheryIngredientItems.SPECTRAL_DUST, ::EntitySpirit, ::EntitySpirit, ::EntitySpirit, ::EntitySpectre, ::EntitySpectre, ::EntitySpectre)
        // The rite is expected to write its effect into this item stack's tag.
        assertEquals("witchery:sentinel", fetish.item.tagCompound?.getString("SpiritEffect"))

        val player = ModStart.player("sentry", 7195.5, 64.0, 7195.5)
        player.setHeldItem(EnumHand.MAIN_HAND, fetish.item)
        // The floor riteAt laid reaches this far, so the fetish goes at 7196, 64, 7196.
        ModStart.rightClick(player, BlockPos(7196, 63, 7196), hitY = 1f)
        // The zombie stands diagonally next to the fetish and, without AI, stays there.
        val zombie = EntityZombie(world).apply { setNoAI(true); setPosition(7197.5, 64.0, 7197.5); world.spawnEntity(this) }
        repeat(40) { ModStart.server.tick() }
        assertTrue(zombie.health < zombie.maxHealth)
    }

    @Test
    fun `the rite of the spectral stone turns the fetishes in its circle spectral`() {
        riteAt(7240, Items.GLOWSTONE_DUST, ::EntitySpectre) { heart ->
            world.setBlockState(heart.add(1, 0, 1), WitcheryBlocks.FETISH_SCARECROW.defaultState)
        }
        // heart.add(1, 0, 1) is 7241, 64, 7201, where the scarecrow was set.
        assertEquals(WitcheryBlocks.SPECTRAL_SCARECROW, world.getBlockState(BlockPos(7241, 64, 7201)).block)
    }
}
