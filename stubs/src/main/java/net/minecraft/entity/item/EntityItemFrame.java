// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.item.EntityItemFrame.
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A frame hung on a block face, showing one stack. */
public class EntityItemFrame extends net.minecraft.entity.EntityHanging {
    private static final DataParameter<ItemStack> ITEM = EntityDataManager.createKey(EntityItemFrame.class, DataSerializers.ITEM_STACK);

    public EntityItemFrame(World worldIn) {
        super(worldIn);
    }

    public EntityItemFrame(World worldIn, BlockPos pos, EnumFacing facing) {
        super(worldIn, pos);
        updateFacingWithBoundingBox(facing);
    }

    @Override
    protected void func_70088_a() { dataManager.register(ITEM, ItemStack.EMPTY); }

    public ItemStack getDisplayedItem() { return dataManager.get(ITEM); }
    /**
     * The copy keeps its full count here. The game's frame cuts the copy to a single item, links
     * it to the frame and updates comparators.
     */
    public void func_82334_a(ItemStack stack) { dataManager.set(ITEM, stack.copy()); }
    public void setDisplayedItem(ItemStack stack) { func_82334_a(stack); }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        if (!getDisplayedItem().isEmpty()) compound.setTag("Item", getDisplayedItem().writeToNBT(new NBTTagCompound()));
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.hasKey("Item", 10)) setDisplayedItem(new ItemStack(compound.getCompoundTag("Item")));
    }
}
