// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityMoveHelper.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

/** Steers the mob straight at a point, at its movement speed times the given factor. */
public class EntityMoveHelper {
    protected final EntityLiving entity;
    protected double posX, posY, posZ, speed;
    protected boolean updating;

    public EntityMoveHelper(EntityLiving entityIn) { this.entity = entityIn; }

    public void setMoveTo(double x, double y, double z, double speedIn) {
        posX = x; posY = y; posZ = z; speed = speedIn;
        updating = true;
    }

    public boolean isUpdating() { return updating; }
    public double getSpeed() { return speed; }

    public void onUpdateMoveHelper() {
        if (!updating) return;
        updating = false;
        double dx = posX - entity.posX, dz = posZ - entity.posZ, dy = posY - entity.posY;
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 1.0E-4D) return;
        double step = Math.min(distance, speed * entity.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).getAttributeValue());
        // Minecraft turns at most 90 degrees a tick and moves via setAIMoveSpeed, while this stub
        // sets yaw outright and pushes velocity instead.
        entity.field_70177_z = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        entity.addVelocity(dx / distance * step - entity.motionX, 0.0D, dz / distance * step - entity.motionZ);
        if (dy > entity.stepHeight && distance < 1.5D) entity.getJumpHelper().setJumping();
    }
}
