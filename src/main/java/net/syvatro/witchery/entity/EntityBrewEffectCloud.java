/*
 * Holds brew actions and the impact modifiers they came with, and runs them from its tick. Each
 * tick checks expiry, adds radiusPerTick and checks the 0.5 floor. From waitTime on, every fifth
 * tick it sweeps a box round itself and applies the actions to living entities within a circle of
 * the current radius. The radius lives in the synced RADIUS parameter and sets the entity's width.
 * A map of per-entity expiry ticks keeps anyone from being hit twice inside REAPPLICATION_DELAY.
 */
package net.syvatro.witchery.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.brewing.ModifiersImpact;
import net.syvatro.witchery.brewing.action.BrewActionList;

/**
 * The lingering cloud a brew leaves: after a short wait, every living thing inside it takes the
 * brew's actions, at most once a second each. Each use and each tick change the radius; the
 * cloud is gone when its time runs out or it shrinks to nothing.
 */
public class EntityBrewEffectCloud extends Entity {
    /**
     * Synced radius, 3 by default to match the 6-wide size the constructor sets; setRadius keeps
     * the width at twice the radius.
     */
    private static final DataParameter<Float> RADIUS = EntityDataManager.func_187226_a(EntityBrewEffectCloud.class, DataSerializers.FLOAT);

    /**
     * Ticks before anyone is affected again.
     */
    private static final int REAPPLICATION_DELAY = 20;

    private BrewActionList actions;
    private ModifiersImpact modifiers;
    /**
     * Maps each affected entity to the value of field_70173_aa at which it may be hit again; the
     * sweep drops entries once that value is reached.
     */
    private final Map<Entity, Integer> reapplicationTimes = new HashMap<>();

    private EntityLivingBase owner;
    /**
     * Counted after the wait: the cloud ends once field_70173_aa reaches waitTime + duration,
     * which is 620 ticks with these defaults.
     */
    private int duration = 600;
    private int waitTime = 20;
    /**
     * Added to the radius after each application; zero leaves it alone, a negative value shrinks
     * the cloud with use.
     */
    private float radiusOnUse;
    /**
     * Added every tick before the 0.5 floor is checked; for example, -0.005 per tick takes the
     * default 3.0 down to about 0.5 in some 500 ticks.
     */
    private float radiusPerTick;

    public EntityBrewEffectCloud(World world) {
        super(world);
        setSize(6.0F, 0.5F);
    }

    public EntityBrewEffectCloud(World world, double x, double y, double z, BrewActionList actions, ModifiersImpact modifiers) {
        this(world);
        setPosition(x, y, z);
        this.actions = actions;
        this.modifiers = modifiers;
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(RADIUS, 3.0F);
    }

    public float getRadius() {
        return field_70180_af.func_187225_a(RADIUS);
    }

    public void setRadius(float radius) {
        field_70180_af.func_187227_b(RADIUS, radius);
        setSize(radius * 2.0F, 0.5F);
    }

    public EntityLivingBase getOwner() {
        return owner;
    }

    public void setOwner(EntityLivingBase owner) {
        this.owner = owner;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public float getRadiusOnUse() {
        return radiusOnUse;
    }

    public void setRadiusOnUse(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public float getRadiusPerTick() {
        return radiusPerTick;
    }

    public void setRadiusPerTick(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Everything below runs only when field_72995_K is false; other copies learn the radius
        // through RADIUS.
        if (field_70170_p.field_72995_K) return;

        // A cloud with no actions, such as one built by the world-only constructor and never
        // loaded, is removed on its first tick.
        if (actions == null || field_70173_aa >= waitTime + duration) {
            func_70106_y();
            return;
        }

        float radius = getRadius() + radiusPerTick;
        // Below 0.5 the cloud is removed before the shrunken radius is stored.
        if (radius < 0.5F) {
            func_70106_y();
            return;
        }
        setRadius(radius);

        // Applications begin at the first multiple of 5 at or after waitTime, 20 by default, and
        // then recur every 5 ticks.
        if (field_70173_aa < waitTime || field_70173_aa % 5 != 0) return;

        // Expiry is checked only on these 5-tick sweeps, and the 20-tick delay lines up with them
        // exactly: an entity hit at tick 25 is stored with 45 and is free again on the tick-45
        // sweep.
        reapplicationTimes.entrySet().removeIf(entry -> field_70173_aa >= entry.getValue());

        Vec3d centre = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
        // The box spans the radius sideways and runs from 0.5 below to 2 above the cloud; the
        // circle test below trims its corners.
        AxisAlignedBB box = new AxisAlignedBB(field_70165_t - radius, field_70163_u - 0.5D, field_70161_v - radius, field_70165_t + radius, field_70163_u + 2.0D, field_70161_v + radius);

        for (EntityLivingBase living : field_70170_p.func_72872_a(EntityLivingBase.class, box)) {
            if (reapplicationTimes.containsKey(living)) continue;

            double dx = living.field_70165_t - field_70165_t;
            double dz = living.field_70161_v - field_70161_v;
            // With radius 3, an entity at dx 2 and dz 2.5 gives 4 + 6.25 = 10.25, which is over 9,
            // so it is skipped though it lies inside the box.
            if (dx * dx + dz * dz > radius * radius) continue;

            // The entity is recorded before the actions run, so it is blocked for
            // REAPPLICATION_DELAY ticks whatever the actions do to it.
            reapplicationTimes.put(living, field_70173_aa + REAPPLICATION_DELAY);
            actions.applyToEntity(field_70170_p, living, new ModifiersEffect(0.5D, 0.25D, true, centre, modifiers));

            // Only the local radius and the synced value change here; this sweep's box and entity
            // list stay fixed. If use drops the radius below 0.5, the cloud is removed at once and
            // the entities left in the list get nothing.
            if (radiusOnUse != 0.0F) {
                radius += radiusOnUse;
                if (radius < 0.5F) {
                    func_70106_y();
                    return;
                }
                setRadius(radius);
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Every damage source is refused, so no hit removes the cloud.
        return false;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        // With no actions no tag is written; loading then builds an empty list from the missing
        // key, and that list is non-null.
        if (actions != null) compound.setTag("Actions", actions.write());
        compound.setFloat("Radius", getRadius());
        compound.setInteger("Duration", duration);
        compound.setInteger("WaitTime", waitTime);
        // Age is stored so expiry and the wait resume where they stopped after a reload.
        compound.setInteger("Age", field_70173_aa);
        compound.setFloat("RadiusOnUse", radiusOnUse);
        compound.setFloat("RadiusPerTick", radiusPerTick);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // reapplicationTimes is not saved, so after a load every entity inside may be hit at the
        // next sweep.
        actions = new BrewActionList(compound.getTagList("Actions", 10));
        // Modifiers are not saved; a loaded cloud gets new ones built at its current coordinates
        // with false, 0 and null, whatever it was thrown with.
        modifiers = new ModifiersImpact(new Vec3d(field_70165_t, field_70163_u, field_70161_v), false, 0, null);
        setRadius(compound.getFloat("Radius"));
        duration = compound.getInteger("Duration");
        waitTime = compound.getInteger("WaitTime");
        field_70173_aa = compound.getInteger("Age");
        radiusOnUse = compound.getFloat("RadiusOnUse");
        radiusPerTick = compound.getFloat("RadiusPerTick");
    }
}
