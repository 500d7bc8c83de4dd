/*
 * Implements a rowan-wood door that opens only for a player carrying a matching key. Both using
 * and breaking the door call hasKeyForDoor, which checks the off hand, then the main hand, then
 * each inventory slot through testKey. testKey accepts a single key item, or any compound in a
 * keyring's Keys list, and testDoor matches its stored coordinates and dimension against this
 * door. Breaking with a key drops the door item; breaking without one drops eight sticks instead.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockDoor
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.util.getOrCreateTag
class BlockRowanDoor : WitcheryBlockDoor(Material.WOOD) {
    init {
        setHardness(5.0f)
        setSoundType(SoundType.WOOD)
    }

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // Short-circuits, so the door only toggles when a key matches; otherwise it returns false
        // and nothing happens.
        return hasKeyForDoor(world, pos, state, player) && super.onBlockActivated(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
    }

    override fun onBlockHarvested(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer) {
        // A player holding or carrying a matching key gets the door item back; anyone else gets
        // eight sticks.
        val stack: ItemStack = if (hasKeyForDoor(world, pos, state, player)) {
            getItem(world, pos, state)
        } else {
            ItemStack(Items.STICK, 8)
        }

        val f = 0.7
        // Each offset falls in roughly 0.15 to 0.85, so the item spawns well inside the block's
        // space.
        val d = world.rand.nextDouble() * f + 0.15002830246369595
        val d1 = world.rand.nextDouble() * f + 0.15002830246369595
        val d2 = world.rand.nextDouble() * f + 0.15002830246369595
        val entityitem = EntityItem(world, pos.x + d, pos.y + d1, pos.z + d2, stack)
        entityitem.setDefaultPickupDelay()

        // The stack is built on both sides, but only the server adds the entity to the world.
        if (!world.isRemote) {
            world.spawnEntity(entityitem)
        }

        super.onBlockHarvested(world, pos, state, player)
    }

    override fun getDrops(world: IBlockAccess, pos: BlockPos, state: IBlockState, fortune: Int): List<ItemStack> {
        // Returns no drops, because onBlockHarvested already spawns the item itself.
        return emptyList()
    }

    private fun hasKeyForDoor(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer): Boolean {
        val heldItem = player.getHeldItem(EnumHand.OFF_HAND)

        if (testKey(world, state, pos, heldItem)) {
            return true
        }

        val heldItem1 = player.getHeldItem(EnumHand.MAIN_HAND)

        if (testKey(world, state, pos, heldItem1)) {
            return true
        }

        val inventory = player.inventory

        for (i in 0 until inventory.sizeInventory) {
            val stackInSlot = inventory.getStackInSlot(i)

            // Empty slots are skipped before any key test.
            if (!stackInSlot.isEmpty && testKey(world, state, pos, stackInSlot)) {
                return true
            }
        }

        return false
    }

    private fun testKey(world: World, state: IBlockState, pos: BlockPos, stack: ItemStack): Boolean {
        if (stack.item === WitcheryIngredientItems.DOOR_KEY) {
            return testDoor(world, state, pos, stack.getOrCreateTag())
        } else if (stack.item === WitcheryIngredientItems.DOOR_KEYRING) {
            val data = stack.getOrCreateTag()

            if (data.hasKey("Keys")) {
                // Type 10 is the NBT compound tag, so each entry is read as one key's data.
                val keyList = data.getTagList("Keys", 10)

                val tagCount = keyList.tagCount()

                for (j in 0 until tagCount) {
                    if (testDoor(world, state, pos, keyList.getCompoundTagAt(j))) {
                        return true
                    }
                }
            }
        }

        return false
    }

    // Keys store the lower half's position, so the upper half is offset by one.
    private fun testDoor(world: World, state: IBlockState, pos: BlockPos, door: NBTTagCompound): Boolean {
        // A key tag without Dimension never matches, even when its coordinates do.
        return door.hasKey("Dimension") &&
            door.getInteger("X") == pos.x &&
            door.getInteger("Y") + (if (state.getValue<BlockDoor.EnumDoorHalf>(HALF) === BlockDoor.EnumDoorHalf.UPPER) 1 else 0) == pos.y &&
            door.getInteger("Z") == pos.z &&
            door.getInteger("Dimension") == world.provider.dimension
    }
}
