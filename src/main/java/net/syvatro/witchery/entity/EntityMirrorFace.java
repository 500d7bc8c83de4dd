package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A face peering out of a mirror: it never moves, only watches the nearest player, and fades
 * after ten seconds. It never passes through a mirror.
 */
public class EntityMirrorFace extends EntityLiving {
    private static final int LIFETIME = 200;

    public EntityMirrorFace(World world) {
        super(world);
        setSize(0.5F, 0.5F);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0F));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!field_70170_p.field_72995_K && field_70173_aa > LIFETIME) func_70106_y();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        // Only a player's blow breaks the face.
        return source.func_76346_g() instanceof EntityPlayer && super.func_70097_a(source, damage);
    }

    @Override
    public boolean canBePushed() {
        return false;
    }
}
