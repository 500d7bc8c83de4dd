/*
 * Tests on the shared fixture world that hung mirrors carry items and players between places. hang
 * sets a stone support, stands a player three blocks out facing it and right-clicks its face with
 * a mirror item, which puts the mirror on the block in front of that face. walkWest then steps
 * that player toward negative x, one tick at a time, until her dimension changes. The first test
 * joins two facing mirrors in one world. The second follows a mirror without a slain demon into
 * its own cell in the mirror dimension, and back out once the reflection is killed.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockHorizontal
import net.minecraft.entity.MoverType
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityMirror
import net.syvatro.witchery.entity.EntityReflection
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.WitcheryItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MirrorTest {
    private val world = DevicesFixture.world

    /** A player standing two blocks from the support's face, looking at it, hangs a mirror (by default one whose demon is slain). */
    private fun hang(support: BlockPos, face: EnumFacing, mirror: ItemStack = ItemStack(WitcheryItems.MIRROR).apply { tagCompound = NBTTagCompound().apply { setBoolean("DemonKilled", true) } }): EntityPlayerMP {
        world.setBlockState(support, Blocks.STONE.defaultState)
        // Three blocks out along the face. The mirror takes the first block, so the player stands
        // two beyond it: a support at (3200, 65, 3200) facing EAST puts the mirror tile at x 3201
        // and the player at x 3203.5.
        val stand = support.offset(face, 3)
        // The support's x goes into the name so each call makes a separate player. Her y is fixed
        // at 64, on the y 63 floors the tests lay, whatever the support's height.
        val player = ModStart.player("hanger${support.x}", stand.x + 0.5, 64.0, stand.z + 0.5)
        // Facing opposite to the face turns her back toward the support. The placed mirror then
        // takes face as its facing, as the first test asserts.
        player.rotationYaw = face.opposite.horizontalAngle
        player.setHeldItem(EnumHand.MAIN_HAND, mirror)
        ModStart.rightClick(player, support, face)
        return player
    }

    /** The player walks west, half a block a tick as the server ticks, until she has left her dimension (at most a second). */
    private fun walkWest(player: EntityPlayerMP) {
        // Kept so the loop stops moving her as soon as she has crossed, leaving her where she
        // arrived.
        val from = player.dimension
        // Yaw 90 faces toward negative x, the direction of every move below.
        player.rotationYaw = 90f
        // At most 20 steps of half a block, so 10 blocks. A player who never crosses is simply
        // left where she is, and the assertions that follow fail.
        for (i in 0 until 20) if (player.dimension == from) {
            player.move(MoverType.SELF, -0.5, 0.0, 0.0)
            // One tick per step lets the world react to each move before the next.
            ModStart.server.tick()
        }
    }

    @Test
    fun `an item dropped into a mirror facing east comes out of the mirror facing west across from it`() {
        val east = BlockPos(980, 64, 830)
        val west = east.west(5)
        // The floor at y 63 runs from x 972 to 983. That covers both mirrors and both hangers, who
        // stand at x 982.5 (support 979, face EAST) and 973.5 (support 976, face WEST).
        for (dx in -8..3) world.setBlockState(east.add(dx, -1, 0), Blocks.STONE.defaultState)
        hang(east.add(-1, 1, 0), EnumFacing.EAST)
        hang(west.add(1, 1, 0), EnumFacing.WEST)
        // Each facing is read at y 64, one below the supports' level, and must match the face
        // clicked.
        assertEquals(EnumFacing.EAST, world.getBlockState(east).getValue(BlockHorizontal.FACING))
        assertEquals(EnumFacing.WEST, world.getBlockState(west).getValue(BlockHorizontal.FACING))

        // Set down still in the mirror.
        val item = EntityItem(world).apply { setPosition(east.x + 0.3, 64.0, east.z + 0.5); this.item = ItemStack(Items.BONE); setDefaultPickupDelay() }
        world.spawnEntity(item)
        repeat(10) { ModStart.server.tick() }

        // BlockPos floors the bone's position, so it must end in x 974: the block west of the west
        // mirror, on the side it faces.
        assertEquals(west.west(), BlockPos(item))
    }

    @Test
    fun `a mirror placed from its item leads into a cell of its own, whose mirror leads back once the reflection is slain`() {
        val mirrorWorld = ModStart.server.getWorld(WitcheryDimensions.MIRROR.type.id)
        // Two stone strips at y 63, one at z 3200 and one at z 3210, from x 3200 to 3230, one
        // under each hanger's spot.
        for (x in 3200..3230) for (z in listOf(3200, 3210)) world.setBlockState(BlockPos(x, 63, z), Blocks.STONE.defaultState)
        // A mirror item with no DemonKilled tag, so this mirror leads to a cell that holds a
        // reflection.
        val player = hang(BlockPos(3200, 65, 3200), EnumFacing.EAST, ItemStack(WitcheryItems.MIRROR))
        // The tile is one block east of the support, where the EAST face put the mirror.
        val tile = world.getTileEntity(BlockPos(3201, 65, 3200)) as TileEntityMirror

        walkWest(player)
        // The anchor is read only after the first crossing; the !! fails the test if it is still
        // unset.
        val anchor = tile.dimCoords!!
        assertTrue(WitcheryDimensions.MIRROR.isInDimension(player))
        assertEquals(WitcheryBlocks.UNBREAKABLE_MIRROR, mirrorWorld.getBlockState(anchor).block)
        // She arrives one below and one east of the anchor.
        assertEquals(anchor.down().east(), BlockPos(player))
        val reflections = mirrorWorld.getEntitiesWithinAABB(EntityReflection::class.java, AxisAlignedBB(anchor).grow(8.0))
        // The search box reaches 8 blocks around the anchor, and exactly one reflection may be in
        // it.
        assertEquals(1, reflections.size)

        // At health 1, a single attack kills the reflection.
        reflections[0].health = 1f
        player.attackTargetEntityWithCurrentItem(reflections[0])
        // The kill is recorded on the overworld tile, not only inside the cell.
        assertTrue(tile.demonKilled)
        walkWest(player)
        // Dimension 0 is the overworld.
        assertEquals(0, player.dimension)
        // She comes out at x 3202, one east of the mirror at 3201, on the floor's top at y 64.
        assertEquals(BlockPos(3202, 64, 3200), BlockPos(player))

        // A second mirror at another spot must get a cell of its own, with a new anchor rather
        // than the first one reused.
        val second = hang(BlockPos(3220, 65, 3210), EnumFacing.EAST, ItemStack(WitcheryItems.MIRROR))
        walkWest(second)
        val secondAnchor = (world.getTileEntity(BlockPos(3221, 65, 3210)) as TileEntityMirror).dimCoords!!
        assertNotEquals(anchor, secondAnchor)
        assertEquals(WitcheryBlocks.UNBREAKABLE_MIRROR, mirrorWorld.getBlockState(secondAnchor).block)
        assertEquals(secondAnchor.down().east(), BlockPos(second))
    }
}
