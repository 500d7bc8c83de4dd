// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.item.EntityItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A dropped stack: it falls, ages, despawns after its lifespan and is picked up by players once its delay has run. */
public class EntityItem extends net.minecraft.entity.Entity {
    private static final DataParameter<ItemStack> ITEM = EntityDataManager.createKey(EntityItem.class, DataSerializers.ITEM_STACK);
    public int field_70292_b;
    public int field_145804_b;
    public float field_70290_d;
    public int lifespan = 6000;
    private int health = 5;

    public EntityItem(World worldIn) {
        super(worldIn);
        setSize(0.25F, 0.25F);
        this.field_70290_d = (float) (Math.random() * Math.PI * 2.0D);
    }

    public EntityItem(World worldIn, double x, double y, double z) {
        this(worldIn);
        setPosition(x, y, z);
        this.field_70177_z = (float) (Math.random() * 360.0D);
        // A new item pops up a little, drifting a small random way.
        setMotion(Math.random() * 0.2D - 0.1D, 0.2D, Math.random() * 0.2D - 0.1D);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn, x, y, z);
        setItem(stack);
    }

    @Override
    protected void func_70088_a() { dataManager.register(ITEM, ItemStack.EMPTY); }

    public ItemStack func_92059_d() { return dataManager.get(ITEM); }
    public ItemStack getItem() { return func_92059_d(); }
    public void func_92058_a(ItemStack stack) { dataManager.set(ITEM, stack); }
    public void setItem(ItemStack stack) { func_92058_a(stack); }

    public int getAge() { return field_70292_b; }
    public void func_174867_a(int ticks) { field_145804_b = ticks; }
    public void setPickupDelay(int ticks) { func_174867_a(ticks); }
    public void func_174869_p() { field_145804_b = 10; }
    public void setDefaultPickupDelay() { func_174869_p(); }
    public void setNoPickupDelay() { field_145804_b = 0; }
    public void setInfinitePickupDelay() { field_145804_b = 32767; }
    public boolean cannotPickup() { return field_145804_b > 0; }
    public void setNoDespawn() { field_70292_b = -6000; }

    /**
     * Unlike the game's dropped item, this tick never merges with nearby stacks and ignores water,
     * lava and no-gravity. On ground it slows by a fixed 0.5, not by the block's slipperiness
     * times 0.98.
     */
    @Override
    public void func_70071_h_() {
        if (getItem().isEmpty()) {
            setDead();
            return;
        }
        super.func_70071_h_();
        if (field_145804_b > 0 && field_145804_b != 32767) --field_145804_b;
        if (world != null && !world.isRemote) {
            move(MoverType.SELF, motionX, motionY, motionZ);
            double friction = onGround ? 0.5D : 0.98D;
            setMotion(motionX * friction, (motionY - 0.04D) * 0.98D, motionZ * friction);
        }
        if (field_70292_b != -32768) ++field_70292_b;
        if (world != null && !world.isRemote && field_70292_b >= lifespan) setDead();
    }

    /** A player touching the item takes as much of it as fits. */
    @Override
    public void func_70100_b_(EntityPlayer player) {
        // There is no owner check, pickup stat or sound here, unlike the game's item.
        if (world == null || world.isRemote || field_145804_b > 0) return;
        ItemStack stack = getItem();
        player.inventory.addItemStackToInventory(stack);
        if (stack.isEmpty()) setDead();
    }

    /**
     * The game also ignores explosion damage to a nether star stack; this stub does not.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (isEntityInvulnerable(source) || world != null && world.isRemote) return false;
        health = (int) (health - amount);
        if (health <= 0) setDead();
        return false;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.setShort("Health", (short) health);
        compound.setShort("Age", (short) field_70292_b);
        compound.setShort("PickupDelay", (short) field_145804_b);
        compound.setInteger("Lifespan", lifespan);
        if (!getItem().isEmpty()) compound.setTag("Item", getItem().writeToNBT(new NBTTagCompound()));
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        health = compound.getShort("Health");
        field_70292_b = compound.getShort("Age");
        if (compound.hasKey("PickupDelay")) field_145804_b = compound.getShort("PickupDelay");
        if (compound.hasKey("Lifespan")) lifespan = compound.getInteger("Lifespan");
        setItem(new ItemStack(compound.getCompoundTag("Item")));
        if (getItem().isEmpty()) setDead();
    }
}
