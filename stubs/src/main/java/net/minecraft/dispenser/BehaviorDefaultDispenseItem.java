// Stand-in for the host's API (written from the project's callers): net.minecraft.dispenser.BehaviorDefaultDispenseItem.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDirectional;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/** Throws one item of the stack out of the dispenser's face. */
public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {
    @Override
    public final ItemStack dispense(IBlockSource source, ItemStack stack) {
        // The game's dispense also plays the dispense sound and shows smoke particles after
        // dispenseStack; this stub only returns what dispenseStack gives.
        return dispenseStack(source, stack);
    }

    protected ItemStack dispenseStack(IBlockSource source, ItemStack stack) {
        EnumFacing facing = source.getBlockState().getValue(BlockDirectional.FACING);
        doDispense(source.getWorld(), stack.splitStack(1), 6, facing, source);
        return stack;
    }

    public static void doDispense(World worldIn, ItemStack stack, int speed, EnumFacing facing, IBlockSource source) {
        double x = source.getX() + 0.7D * facing.getXOffset();
        double y = source.getY() + 0.7D * facing.getYOffset() - (facing.getAxis() == EnumFacing.Axis.Y ? 0.125D : 0.15625D);
        double z = source.getZ() + 0.7D * facing.getZOffset();
        EntityItem item = new EntityItem(worldIn, x, y, z, stack);
        double v = worldIn.rand.nextDouble() * 0.1D + 0.2D;
        item.motionX = facing.getXOffset() * v + worldIn.rand.nextGaussian() * 0.0075D * speed;
        item.motionY = 0.2D + worldIn.rand.nextGaussian() * 0.0075D * speed;
        item.motionZ = facing.getZOffset() * v + worldIn.rand.nextGaussian() * 0.0075D * speed;
        worldIn.spawnEntity(item);
    }
}
