/*
 * Checks that a statue of worship bound to a player keeps that binding when placed and broken. The
 * owner places it from an item tagged with her UUID, then harvests it with an iron pickaxe. The
 * single drop must be the statue carrying the same UUID.
 */
package net.syvatro.witchery.block

import net.minecraft.block.Block
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StatueOfWorshipTest {
    @Test
    fun `a bound statue broken by its owner with a pickaxe drops itself, still bound`() {
        val world = ModStart.world
        val floor = BlockPos(2100, 63, 2100)
        world.setBlockState(floor, Blocks.STONE.defaultState)
        val owner = ModStart.player("worshipper", 2100.5, 64.0, 2102.5)
        // setUniqueId stores the UUID under BoundPlayer as two long halves, which getUniqueId
        // reads back.
        val statue = ItemStack(Item.getItemFromBlock(WitcheryBlocks.STATUE_OF_WORSHIP)).apply { tagCompound = NBTTagCompound().apply { setUniqueId("BoundPlayer", owner.uniqueID) } }
        owner.setHeldItem(EnumHand.MAIN_HAND, statue)
        // The statue is placed on top of the floor at floor.up(), the block harvested below.
        ModStart.rightClick(owner, floor)
        // The pickaxe replaces the statue item in her hand before she breaks it.
        owner.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.IRON_PICKAXE))

        owner.interactionManager.tryHarvestBlock(floor.up())

        val drops = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(floor.up()).grow(1.0))
        // single() fails on zero or on more than one item entity in range, so a duplicate drop
        // fails too.
        assertEquals(WitcheryBlocks.STATUE_OF_WORSHIP, Block.getBlockFromItem(drops.single().item.item))
        assertEquals(owner.uniqueID, drops.single().item.tagCompound!!.getUniqueId("BoundPlayer"))
    }
}
