package net.syvatro.witchery.block

import net.minecraft.block.BlockHorizontal
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MirrorTest {
    private val world = DevicesFixture.world

    /** A player standing two blocks from the support's face, looking at it, hangs a mirror whose demon is slain. */
    private fun hang(support: BlockPos, face: EnumFacing) {
        world.setBlockState(support, Blocks.STONE.defaultState)
        val stand = support.offset(face, 3)
        val player = ModStart.player("hanger${support.x}", stand.x + 0.5, 64.0, stand.z + 0.5)
        player.rotationYaw = face.opposite.horizontalAngle
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryItems.MIRROR).apply { tagCompound = NBTTagCompound().apply { setBoolean("DemonKilled", true) } })
        ModStart.rightClick(player, support, face)
    }

    @Test
    fun `an item dropped into a mirror facing east comes out of the mirror facing west across from it`() {
        val east = BlockPos(980, 64, 830)
        val west = east.west(5)
        for (dx in -8..3) world.setBlockState(east.add(dx, -1, 0), Blocks.STONE.defaultState)
        hang(east.add(-1, 1, 0), EnumFacing.EAST)
        hang(west.add(1, 1, 0), EnumFacing.WEST)
        assertEquals(EnumFacing.EAST, world.getBlockState(east).getValue(BlockHorizontal.FACING))
        assertEquals(EnumFacing.WEST, world.getBlockState(west).getValue(BlockHorizontal.FACING))

        // Set down still in the mirror.
        val item = EntityItem(world).apply { setPosition(east.x + 0.3, 64.0, east.z + 0.5); this.item = ItemStack(Items.BONE); setDefaultPickupDelay() }
        world.spawnEntity(item)
        repeat(10) { ModStart.server.tick() }

        assertEquals(west.west(), BlockPos(item))
    }
}
