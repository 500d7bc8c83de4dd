// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityLookHelper.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** Turns the mob's head towards a point. */
public class EntityLookHelper {
    private final EntityLiving entity;
    private double posX, posY, posZ;
    private boolean isLooking;

    public EntityLookHelper(EntityLiving entityIn) { this.entity = entityIn; }

    public void setLookPositionWithEntity(Entity target, float deltaYaw, float deltaPitch) {
        setLookPosition(target.posX, target.posY + target.getEyeHeight(), target.posZ, deltaYaw, deltaPitch);
    }

    /**
     * deltaYaw and deltaPitch are ignored here; Minecraft caps each tick's head turn by them,
     * while onUpdateLook below snaps at once.
     */
    public void setLookPosition(double x, double y, double z, float deltaYaw, float deltaPitch) {
        posX = x; posY = y; posZ = z;
        isLooking = true;
    }

    public boolean getIsLooking() { return isLooking; }

    public void onUpdateLook() {
        if (!isLooking) return;
        isLooking = false;
        double dx = posX - entity.posX, dy = posY - (entity.posY + entity.getEyeHeight()), dz = posZ - entity.posZ;
        entity.rotationYawHead = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        entity.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }
}
