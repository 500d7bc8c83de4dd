/*
 * Defines a thrown entity that carries a BrewActionList. On impact, where field_72995_K is false,
 * it applies the list to a living entity it hit or to the block face it struck, then removes
 * itself. Each case builds a fresh ModifiersEffect with the same arguments, set at the droplet's
 * position. The list is saved under "Actions" and rebuilt on load.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.brewing.action.BrewActionList;

/**
 * A drop of a brew rained down by liquid dispersal: it falls, and what it lands on, block or
 * creature, takes the brew's actions.
 */
public class EntityDroplet extends EntityThrowable {
    private BrewActionList actionList;

    public EntityDroplet(World world) {
        super(world);
    }

    public EntityDroplet(World world, double x, double y, double z, BrewActionList actionList) {
        super(world, x, y, z);
        this.actionList = actionList;
    }

    @Override
    protected float getGravityVelocity() {
        // A gravity of 0.06, double EntityThrowable's default of 0.03, so droplets fall faster
        // than thrown items.
        return 0.06F;
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        if (field_70170_p.field_72995_K) return;

        if (actionList != null) {
            Vec3d position = new Vec3d(field_70165_t, field_70163_u, field_70161_v);

            // A non-living entity, or any other result type, gets nothing, but the droplet is
            // still removed below.
            if (result.field_72313_a == RayTraceResult.Type.ENTITY && result.field_72308_g instanceof EntityLivingBase) {
                actionList.applyToEntity(field_70170_p, (EntityLivingBase) result.field_72308_g, new ModifiersEffect(1, 1, false, position, false, 0, null));
            } else if (result.field_72313_a == RayTraceResult.Type.BLOCK) {
                // The block case also passes the hit position, the struck side and 1.
                actionList.applyToBlock(field_70170_p, result.func_178782_a(), result.field_178784_b, 1, new ModifiersEffect(1, 1, false, position, false, 0, null));
            }
        }

        // Removal follows every impact handled here, with or without actions.
        func_70106_y();
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        if (actionList != null) compound.setTag("Actions", actionList.write());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // getTagList yields an empty list for a missing key, so a droplet saved without actions
        // loads with an empty, non-null list.
        actionList = new BrewActionList(compound.getTagList("Actions", 10));
    }
}
