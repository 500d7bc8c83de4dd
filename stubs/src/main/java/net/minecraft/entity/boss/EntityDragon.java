// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.boss.EntityDragon.
package net.minecraft.entity.boss;

import net.minecraft.world.World;

/**
 * Has no body parts or phase logic, unlike the game's dragon.
 */
public class EntityDragon extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.monster.IMob {
    public EntityDragon(World worldIn) {
        super(worldIn);
        setSize(16.0F, 8.0F);
        field_70145_X = true;
        isImmuneToFire = true;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getEntityAttribute(net.minecraft.entity.SharedMonsterAttributes.MAX_HEALTH).setBaseValue(200.0D);
    }

    @Override
    public boolean func_184222_aU() { return false; }
}
