// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemArrow.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

public class ItemArrow extends Item {
    /** An arrow shot by the shooter that gives back a copy of one of the stack when picked up. */
    public EntityArrow func_185052_a(World worldIn, ItemStack stack, EntityLivingBase shooter) {
        final ItemStack pickup = stack.copy();
        pickup.setCount(1);
        return new EntityArrow(worldIn, shooter) {
            @Override protected ItemStack getArrowStack() { return pickup.copy(); }
        };
    }
    public EntityArrow createArrow(World worldIn, ItemStack stack, EntityLivingBase shooter) { return func_185052_a(worldIn, stack, shooter); }
}
