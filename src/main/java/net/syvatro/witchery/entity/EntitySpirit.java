package net.syvatro.witchery.entity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A wandering spirit of nature. Given a target it leads the way there and dissipates on arrival:
 * target 1 is the nearest village, target 2 the nearest structure of any kind. Without one it
 * drifts about.
 */
public class EntitySpirit extends EntityAmbientCreature {
    private static final String[] STRUCTURES = {"Stronghold", "Monument", "Village", "Mansion", "Temple", "Mineshaft", "Fortress", "EndCity"};

    private int target;
    private BlockPos destination;
    private BlockPos wanderTo;

    public EntitySpirit(World world) {
        super(world);
        setSize(0.25F, 0.25F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(6.0D);
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
        this.destination = null;
    }

    /**
     * The place the spirit leads to, found on first need; null when it has nowhere to go.
     */
    private BlockPos findDestination() {
        BlockPos here = func_180425_c();

        if (target == 1) return field_70170_p.findNearestStructure("Village", here, false);

        if (target == 2) {
            BlockPos nearest = null;
            for (String structure : STRUCTURES) {
                BlockPos pos = field_70170_p.findNearestStructure(structure, here, false);
                if (pos != null && (nearest == null || here.func_177951_i(pos) < here.func_177951_i(nearest))) nearest = pos;
            }
            return nearest;
        }

        return null;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (field_70170_p.field_72995_K) return;

        if (target != 0 && destination == null) destination = findDestination();

        if (destination != null) {
            // Arrived: the spirit's task is done.
            double ax = destination.getX() + 0.5D - field_70165_t;
            double az = destination.getZ() + 0.5D - field_70161_v;
            if (ax * ax + az * az < 16.0D) {
                func_70106_y();
                return;
            }
        } else if (field_70173_aa % 60 == 0 || func_174818_b(wander()) < 4.0D) {
            wanderTo = func_180425_c().add(field_70146_Z.nextInt(15) - 7, field_70146_Z.nextInt(7) - 2, field_70146_Z.nextInt(15) - 7);
        }

        BlockPos goal = destination != null ? new BlockPos(destination.getX(), Math.max(destination.getY(), (int) field_70163_u), destination.getZ()) : wander();
        steer(goal.getX() + 0.5D, goal.getY() + 0.5D, goal.getZ() + 0.5D);
    }

    private BlockPos wander() {
        if (wanderTo == null) wanderTo = func_180425_c();
        return wanderTo;
    }

    /**
     * Turns the spirit's flight a little toward the point each tick, holding it up against its
     * fall.
     */
    private void steer(double x, double y, double z) {
        double dx = x - field_70165_t;
        double dy = y - field_70163_u;
        double dz = z - field_70161_v;
        motionX += (Math.signum(dx) * 0.5D - motionX) * 0.1D;
        motionY += (Math.signum(dy) * 0.7D - motionY) * 0.1D + 0.08D;
        motionZ += (Math.signum(dz) * 0.5D - motionZ) * 0.1D;
        field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("Target", target);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        target = compound.getInteger("Target");
    }
}
