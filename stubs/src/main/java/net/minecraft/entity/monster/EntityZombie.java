// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityZombie.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityZombie extends net.minecraft.entity.monster.EntityMob {
    public EntityZombie(World worldIn) {
        super(worldIn);
        setSize(0.6F, 1.95F);
    }
    private boolean child;

    @Override
    public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() { return net.minecraft.entity.EnumCreatureAttribute.UNDEAD; }

    @Override
    public boolean func_70631_g_() { return child; }

    public void func_82227_f(boolean childZombie) { child = childZombie; }
    public void setChild(boolean childZombie) { func_82227_f(childZombie); }
}
