// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntitySheep.
package net.minecraft.entity.passive;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A sheep: shearing an unsheared adult gives one to three wool. */
public class EntitySheep extends net.minecraft.entity.passive.EntityAnimal implements net.minecraftforge.common.IShearable {
    private static final DataParameter<Byte> DYE_COLOR = EntityDataManager.createKey(EntitySheep.class, DataSerializers.BYTE);

    public EntitySheep(World worldIn) {
        super(worldIn);
        setSize(0.9F, 1.3F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        dataManager.register(DYE_COLOR, (byte) 0);
    }

    public boolean getSheared() { return (dataManager.get(DYE_COLOR) & 16) != 0; }

    public void setSheared(boolean sheared) {
        byte b = dataManager.get(DYE_COLOR);
        dataManager.set(DYE_COLOR, (byte) (sheared ? b | 16 : b & ~16));
    }

    public int getFleeceColorMeta() { return dataManager.get(DYE_COLOR) & 15; }

    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return !getSheared() && !isChild(); }

    /**
     * Unlike the game, this shears and drops wool on the client side too, where the game returns
     * an empty list, and it plays no shearing sound.
     */
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        setSheared(true);
        List<ItemStack> drops = new ArrayList<>();
        int count = 1 + rand.nextInt(3);
        for (int i = 0; i < count; ++i) drops.add(new ItemStack(Blocks.WOOL, 1, getFleeceColorMeta()));
        return drops;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setBoolean("Sheared", getSheared());
        compound.setByte("Color", (byte) getFleeceColorMeta());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        dataManager.set(DYE_COLOR, (byte) (compound.getByte("Color") & 15));
        setSheared(compound.getBoolean("Sheared"));
    }
}
