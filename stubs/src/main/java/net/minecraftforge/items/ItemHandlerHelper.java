// Stand-in for the host's API (written from the project's callers): net.minecraftforge.items.ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemHandlerHelper {
    /** Puts the stack into the player's inventory; what does not fit is dropped at the player. */
    public static void giveItemToPlayer(EntityPlayer player, ItemStack stack) {
        if (stack.isEmpty()) return;
        World world = player.world;
        player.inventory.addItemStackToInventory(stack);
        if (!stack.isEmpty() && !world.isRemote) {
            EntityItem item = new EntityItem(world, player.posX, player.posY + 0.5D, player.posZ, stack);
            item.setPickupDelay(40);
            item.motionX = 0.0D;
            item.motionZ = 0.0D;
            world.spawnEntity(item);
        }
    }

    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.isEmpty() || !a.isItemEqual(b) || a.hasTagCompound() != b.hasTagCompound()) return false;
        return !a.hasTagCompound() || a.getTagCompound().equals(b.getTagCompound());
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.EMPTY;
        ItemStack copy = stack.copy();
        copy.setCount(size);
        return copy;
    }
}
