// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.InventoryHelper.
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    private static final Random RANDOM = new Random();

    public static void func_180175_a(World worldIn, BlockPos pos, IInventory inventory) {
        for (int i = 0; i < inventory.getSizeInventory(); ++i) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.isEmpty()) spawnItemStack(worldIn, pos.getX(), pos.getY(), pos.getZ(), stack);
        }
    }
    public static void dropInventoryItems(World worldIn, BlockPos pos, IInventory inventory) { func_180175_a(worldIn, pos, inventory); }

    public static void dropInventoryItems(World worldIn, Entity entityAt, IInventory inventory) {
        for (int i = 0; i < inventory.getSizeInventory(); ++i) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.isEmpty()) spawnItemStack(worldIn, entityAt.posX, entityAt.posY, entityAt.posZ, stack);
        }
    }

    public static void dropInventoryItems(World worldIn, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            if (!stack.isEmpty()) spawnItemStack(worldIn, pos.getX(), pos.getY(), pos.getZ(), stack);
        }
    }

    /** Drops the stack as item entities of random size, and empties it. */
    public static void spawnItemStack(World worldIn, double x, double y, double z, ItemStack stack) {
        float ox = RANDOM.nextFloat() * 0.8F + 0.1F;
        float oy = RANDOM.nextFloat() * 0.8F + 0.1F;
        float oz = RANDOM.nextFloat() * 0.8F + 0.1F;
        while (!stack.isEmpty()) {
            EntityItem item = new EntityItem(worldIn, x + ox, y + oy, z + oz, stack.splitStack(RANDOM.nextInt(21) + 10));
            item.motionX = RANDOM.nextGaussian() * 0.05D;
            item.motionY = RANDOM.nextGaussian() * 0.05D + 0.2D;
            item.motionZ = RANDOM.nextGaussian() * 0.05D;
            worldIn.spawnEntity(item);
        }
    }
}
