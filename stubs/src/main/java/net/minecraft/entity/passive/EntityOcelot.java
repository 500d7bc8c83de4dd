// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityOcelot.
package net.minecraft.entity.passive;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/** An ocelot, tamed with fish; tame ones get a cat skin. */
public class EntityOcelot extends net.minecraft.entity.passive.EntityTameable {
    private static final DataParameter<Integer> OCELOT_VARIANT = EntityDataManager.createKey(EntityOcelot.class, DataSerializers.VARINT);

    public EntityOcelot(World worldIn) {
        super(worldIn);
        setSize(0.6F, 0.7F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        dataManager.register(OCELOT_VARIANT, 0);
    }

    public int func_70913_u() { return dataManager.get(OCELOT_VARIANT); }
    public int getTameSkin() { return func_70913_u(); }
    public void func_70912_b(int skin) { dataManager.set(OCELOT_VARIANT, skin); }
    public void setTameSkin(int skin) { func_70912_b(skin); }

    public boolean func_70877_b(ItemStack stack) { return stack.getItem() == Items.FISH; }
    @Override
    public boolean isBreedingItem(ItemStack stack) { return func_70877_b(stack); }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("CatType", getTameSkin());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        setTameSkin(compound.getInteger("CatType"));
    }
}
