// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EntityDamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** Damage dealt directly by an entity. */
public class EntityDamageSource extends net.minecraft.util.DamageSource {
    protected Entity damageSourceEntity;
    private boolean isThornsDamage;

    public EntityDamageSource(String damageTypeIn, Entity damageSourceEntityIn) {
        super(damageTypeIn);
        this.damageSourceEntity = damageSourceEntityIn;
    }

    public EntityDamageSource setIsThornsDamage() { isThornsDamage = true; return this; }
    public boolean getIsThornsDamage() { return isThornsDamage; }

    @Override public Entity func_76346_g() { return damageSourceEntity; }

    @Override public Entity getImmediateSource() { return damageSourceEntity; }

    @Override
    public ITextComponent func_151519_b(EntityLivingBase entity) {
        Entity attacker = getTrueSource();
        // The real class picks a ".item" message naming a custom-named held weapon when there is
        // one; this stub never does.
        return attacker == null ? super.func_151519_b(entity) : new TextComponentTranslation("death.attack." + damageType, entity.getDisplayName(), attacker.getDisplayName());
    }

    @Override
    public boolean isDifficultyScaled() {
        return damageSourceEntity instanceof EntityLivingBase && !(damageSourceEntity instanceof EntityPlayer);
    }
}
