/*
 * Implements a rideable entity. Each tick it sets its motion from its first passenger's look
 * vector, or halves the motion when there is none, then moves by it. A right-click mounts a player
 * who is not sneaking, if nobody rides it yet. An accepted hit drops an ENCHANTED_BROOM item
 * carrying the brush colour byte and any custom name, then removes the entity. The colour is a
 * synced byte of dye metadata, saved and loaded under "BrushColor".
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.MoverType;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;

/**
 * An enchanted broom laid down in the world: a player right-clicks to mount it, and it flies
 * where its rider looks. Unridden it hovers in place. A blow turns it back into its item, brush
 * colour and name kept.
 */
public class EntityBroom extends Entity {
    /**
     * Byte of EnumDyeColor metadata, brown by default; kept in the data manager so every copy
     * reads the same colour.
     */
    private static final DataParameter<Byte> BRUSH_COLOR = EntityDataManager.func_187226_a(EntityBroom.class, DataSerializers.field_187191_a);

    private static final double SPEED = 0.4D;

    public EntityBroom(World world) {
        super(world);
        setSize(1.2F, 0.5F);
    }

    public EntityBroom(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y, z);
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(BRUSH_COLOR, (byte) EnumDyeColor.BROWN.getMetadata());
    }

    public EnumDyeColor getBrushColor() {
        return EnumDyeColor.byMetadata(field_70180_af.func_187225_a(BRUSH_COLOR));
    }

    public void setBrushColor(EnumDyeColor color) {
        field_70180_af.func_187227_b(BRUSH_COLOR, (byte) color.getMetadata());
    }

    @Override
    public boolean canBeCollidedWith() {
        return !isDead;
    }

    @Override
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        // Sneaking players are refused, and so is anyone when a rider is already on, so one broom
        // carries one rider.
        if (player.func_70093_af() || isBeingRidden()) return false;
        // Only the copy where field_72995_K is false starts the ride; true is returned on both
        // sides.
        if (!field_70170_p.field_72995_K) player.startRiding(this);
        return true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Only the first passenger steers; any others ride along without effect on motion.
        Entity rider = getPassengers().isEmpty() ? null : getPassengers().get(0);

        if (rider != null) {
            field_70177_z = rider.field_70177_z;
            Vec3d look = rider.getLookVec();
            // Motion is the look vector scaled by SPEED, so the broom moves 0.4 per tick along the
            // gaze: looking straight up gives (0, 0.4, 0).
            setMotion(look.x * SPEED, look.y * SPEED, look.z * SPEED);
        } else {
            // Unridden, the broom slows to a hover.
            setMotion(motionX * 0.5D, motionY * 0.5D, motionZ * 0.5D);
        }

        // With no rider the halving above takes speed 0.4 to 0.2, 0.1, 0.05 and on toward rest;
        // nothing in this tick adds gravity, so it stays at its height.
        move(MoverType.SELF, motionX, motionY, motionZ);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // When field_72995_K is set, the broom is already dead, or func_76346_g() is null, the hit
        // is refused and the broom stays.
        if (field_70170_p.field_72995_K || isDead || source.func_76346_g() == null) return false;

        ItemStack stack = new ItemStack(WitcheryIngredientItems.ENCHANTED_BROOM);
        // The colour is kept as the item keeps it: its dye metadata in one byte.
        NBTTagCompound tag = new NBTTagCompound();
        tag.setByte("BrushColor", (byte) getBrushColor().getMetadata());
        stack.setTagCompound(tag);
        // A custom name, when func_145818_k_ reports one, is copied onto the item from
        // func_95999_t.
        if (func_145818_k_()) stack.setStackDisplayName(func_95999_t());

        // Passengers are taken off first, so no rider is left on a removed entity; the item goes
        // to func_70099_a, and only then is the broom removed.
        removePassengers();
        func_70099_a(stack, 0.0F);
        func_70106_y();
        return true;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.setByte("BrushColor", (byte) getBrushColor().getMetadata());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // byMetadata turns the stored byte back into a colour; a missing tag reads as 0.
        setBrushColor(EnumDyeColor.byMetadata(compound.getByte("BrushColor")));
    }
}
