package net.syvatro.witchery.rite

import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.monster.EntityWitch
import net.minecraft.entity.passive.EntityChicken
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryItems
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.util.findCircleBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** summoning/summon_witch: a glass bottle, redstone and a chicken in a size 1 infernal circle call a witch. */
class CircleRiteTest {
    private val world = ModStart.world

    private class Site(val heart: BlockPos, val chicken: EntityChicken, val items: List<EntityItem>) {
        val witches get() = ModStart.world.getEntitiesWithinAABB(EntityWitch::class.java, AxisAlignedBB(heart).grow(2.0))
    }

    /** Draws a heart and a ring of [glyph] chalk on a stone floor, puts the sacrifices down and clicks the heart. */
    private fun riteAt(x: Int, glyph: Item): Site {
        val heart = BlockPos(x, 64, 5600)
        for (p in BlockPos.getAllInBox(heart.add(-6, -1, -6), heart.add(6, 2, 6)))
            world.setBlockState(p, if (p.y < 64) Blocks.STONE.defaultState else Blocks.AIR.defaultState)
        val player = ModStart.player("ritualist$x", x + 0.5, 64.0, 5604.5)
        fun draw(chalk: Item, at: BlockPos) {
            player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(chalk))
            ModStart.rightClick(player, at.down(), hitY = 1f)
        }
        draw(WitcheryItems.CIRCLE, heart)
        val ring = mutableListOf<BlockPos>()
        findCircleBlocks(heart, 2) { ring += it.toImmutable(); true }
        ring.forEach { draw(glyph, it) }
        assertEquals(WitcheryBlocks.CIRCLE, world.getBlockState(heart).block)
        assertTrue(ring.all { world.getBlockState(it).block == (glyph as ItemBlock).block })

        val items = listOf(Items.GLASS_BOTTLE, Items.REDSTONE).mapIndexed { i, item ->
            EntityItem(world, x + 1.5 + i, 64.0, 5600.5, ItemStack(item)).also { world.spawnEntity(it) }
        }
        val chicken = EntityChicken(world).also { it.setPosition(x - 1.5, 64.0, 5600.5); world.spawnEntity(it) }

        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.EMPTY)
        ModStart.rightClick(player, heart, hitY = 0f)
        val circle = WitcheryTileEntities.CIRCLE.getAt(world, heart)!!
        repeat(200) { circle.update() }
        assertFalse(circle.isRitualActive)
        return Site(heart, chicken, items)
    }

    @Test
    fun `the sacrifices in an infernal circle are taken and a witch is summoned at the heart`() {
        val site = riteAt(5600, WitcheryItems.INFERNAL_CIRCLE_GLYPH)
        assertEquals(1, site.witches.size)
        assertTrue(site.chicken.isDead)
        assertTrue(site.items.all { it.item.isEmpty })
    }

    @Test
    fun `in a circle of the wrong chalk the rite does not start and nothing is taken`() {
        val site = riteAt(5640, WitcheryItems.RITUAL_CIRCLE_GLYPH)
        assertEquals(0, site.witches.size)
        assertFalse(site.chicken.isDead)
        assertTrue(site.items.none { it.item.isEmpty })
    }
}
