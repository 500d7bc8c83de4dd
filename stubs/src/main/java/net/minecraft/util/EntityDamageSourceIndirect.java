// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EntityDamageSourceIndirect.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** Damage dealt by one entity (a projectile, a spell) on behalf of another. */
public class EntityDamageSourceIndirect extends net.minecraft.util.EntityDamageSource {
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String damageTypeIn, Entity source, Entity indirectEntityIn) {
        super(damageTypeIn, source);
        this.indirectEntity = indirectEntityIn;
    }

    @Override public Entity getImmediateSource() { return damageSourceEntity; }

    @Override public Entity func_76346_g() { return indirectEntity; }
}
