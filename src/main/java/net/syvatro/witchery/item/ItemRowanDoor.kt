/*
 * Door item that, when placed on the server, drops a key item whose tag records the door's
 * position and dimension. It then places the door as the parent class does.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemTallBlock
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.util.getOrCreateTag
class ItemRowanDoor(block: Block) : ItemTallBlock(block) {
    override fun placeBlockAt(
        stack: ItemStack,
        player: EntityPlayer,
        world: World,
        pos: BlockPos,
        side: EnumFacing,
        hitX: Float,
        hitY: Float,
        hitZ: Float,
        newState: IBlockState
    ): Boolean {
        // The key is made only on the server, so each placement drops one real item entity.
        if (!world.isRemote) {
            val keyStack = ItemStack(WitcheryIngredientItems.DOOR_KEY)

            if (!keyStack.hasTagCompound()) {
                keyStack.tagCompound = NBTTagCompound()
            }

            val door = keyStack.getOrCreateTag()

            // Stores the placement position passed in, with the dimension id, so the key can name
            // its door.
            door.setInteger("X", pos.x)
            door.setInteger("Y", pos.y)
            door.setInteger("Z", pos.z)
            door.setInteger("Dimension", world.provider.dimension)

            // The key appears half a block above the placing player's feet.
            world.spawnEntity(EntityItem(world, player.posX, player.posY + 0.5, player.posZ, keyStack))
        }

        return super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)
    }
}
