/*
 * Checks which held items open a rowan door. door sets both halves of the door directly. keyTag
 * builds the X, Y, Z and Dimension tag that ties a key to one position. click has a fresh player
 * right-click the door's north face with an item and reports whether the click succeeded. The
 * tests compare the door's own key on each half, a key for another position, an empty hand, and a
 * keyring whose Keys list holds the right key.
 */
package net.syvatro.witchery.block

import java.util.UUID

import com.mojang.authlib.GameProfile
import net.minecraft.block.BlockDoor
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RowanDoorTest {
    private val world = DevicesFixture.world

    private fun door(at: BlockPos): BlockPos {
        // The halves are set one after the other, lower then upper, with no placement logic. The
        // door therefore starts from the block's default state.
        val lower = WitcheryBlocks.ROWAN_DOOR.defaultState.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.LOWER)
        world.setBlockState(at, lower)
        world.setBlockState(at.up(), WitcheryBlocks.ROWAN_DOOR.defaultState.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.UPPER))
        return at
    }

    private fun keyTag(at: BlockPos) = NBTTagCompound().apply {
        // Dimension is 0 for every key built here.
        setInteger("X", at.x); setInteger("Y", at.y); setInteger("Z", at.z); setInteger("Dimension", 0)
    }

    private fun click(at: BlockPos, held: ItemStack): Boolean {
        // A new player with a random UUID for each click, so no held item or state carries over
        // from an earlier click.
        val player = EntityPlayerMP(world.minecraftServer!!, world, GameProfile(UUID.randomUUID(), "keyholder"))
        player.setHeldItem(EnumHand.MAIN_HAND, held)
        // Only SUCCESS counts, and any other result makes this false.
        return ModStart.rightClick(player, at, EnumFacing.NORTH) == EnumActionResult.SUCCESS
    }

    @Test
    fun `the door opens for its own key, from either half`() {
        val at = door(BlockPos(300, 64, 300))
        val key = ItemStack(WitcheryIngredientItems.DOOR_KEY).apply { tagCompound = keyTag(at) }

        assertTrue(click(at, key))
        assertTrue(world.getBlockState(at).getValue(BlockDoor.OPEN))
        // After the first click the door is already open, so this checks only that the upper half
        // also accepts the key.
        assertTrue(click(at.up(), key))
    }

    @Test
    fun `a keyring opens it under its Keys list, and another door's key does not`() {
        val at = door(BlockPos(304, 64, 300))
        val ring = ItemStack(WitcheryIngredientItems.DOOR_KEYRING).apply {
            tagCompound = NBTTagCompound().apply { setTag("Keys", NBTTagList().apply { appendTag(keyTag(at)) }) }
        }
        // This key is tied to (0, 10, 0), not to the door under test.
        val other = ItemStack(WitcheryIngredientItems.DOOR_KEY).apply { tagCompound = keyTag(BlockPos(0, 10, 0)) }

        // The failing clicks come first, so the ring is tried on a door whose state they left as
        // it was.
        assertFalse(click(at, other))
        assertFalse(click(at, ItemStack.EMPTY))
        assertTrue(click(at, ring))
    }
}
