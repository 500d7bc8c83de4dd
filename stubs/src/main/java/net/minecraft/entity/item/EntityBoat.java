// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.item.EntityBoat.
package net.minecraft.entity.item;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A boat: its wood type, where it is (water, land, air) and the vertical speed of its last fall. */
public class EntityBoat extends net.minecraft.entity.Entity {
    public Status field_184469_aF = Status.ON_LAND;
    public double field_184473_aH;
    private Type boatType = Type.OAK;

    public EntityBoat(World worldIn) {
        super(worldIn);
        setSize(1.375F, 0.5625F);
    }

    public EntityBoat(World worldIn, double x, double y, double z) {
        this(worldIn);
        setPosition(x, y, z);
        setPrevPos(x, y, z);
    }

    /**
     * This always gives the oak boat item, whatever the wood type. The game's boat returns the
     * item that matches its type, such as the spruce boat for a spruce one.
     */
    public Item func_184455_j() { return Items.BOAT; }
    public Item getItemBoat() { return func_184455_j(); }

    public void setBoatType(Type type) { boatType = type; }
    public Type getBoatType() { return boatType; }

    @Override
    public boolean canBeCollidedWith() { return !isDead; }

    @Override
    public boolean canBePushed() { return true; }

    @Override
    protected void func_70014_b(NBTTagCompound compound) { compound.setString("Type", boatType.getName()); }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        if (compound.hasKey("Type", 8)) boatType = Type.getTypeFromString(compound.getString("Type"));
    }

    public static enum Status {
        IN_WATER, UNDER_WATER, UNDER_FLOWING_WATER, ON_LAND, IN_AIR
    }

    public static enum Type {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }

        public static Type getTypeFromString(String name) {
            for (Type type : values()) if (type.getName().equals(name)) return type;
            return OAK;
        }
    }
}
