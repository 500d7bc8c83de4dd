// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAILookIdle.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Now and then looks around in a random direction for a second or two. */
public class EntityAILookIdle extends net.minecraft.entity.ai.EntityAIBase {
    private final EntityLiving idleEntity;
    private double lookX, lookZ;
    private int idleTime;

    public EntityAILookIdle(EntityLiving entity) {
        this.idleEntity = entity;
        setMutexBits(3);
    }

    @Override
    public boolean func_75250_a() { return idleEntity.getRNG().nextFloat() < 0.02F; }

    @Override
    public boolean func_75253_b() { return idleTime >= 0; }

    @Override
    public void func_75249_e() {
        double angle = Math.PI * 2.0D * idleEntity.getRNG().nextDouble();
        lookX = Math.cos(angle);
        lookZ = Math.sin(angle);
        idleTime = 20 + idleEntity.getRNG().nextInt(20);
    }

    @Override
    public void func_75246_d() {
        --idleTime;
        idleEntity.getLookHelper().setLookPosition(idleEntity.posX + lookX, idleEntity.posY + idleEntity.getEyeHeight(), idleEntity.posZ + lookZ, 10.0F, 40.0F);
    }
}
