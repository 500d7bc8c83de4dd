/*
 * Indirect damage of type "indirectMagic", pairing the entity that directly hits with the entity
 * responsible for it.
 */
package net.syvatro.witchery.util.damage;

import net.minecraft.entity.Entity;
import net.minecraft.util.EntityDamageSourceIndirect;

public class EntityDamageSourceIndirectSilver extends EntityDamageSourceIndirect {

    public EntityDamageSourceIndirectSilver(Entity source, Entity indirectEntityIn) {
        super("indirectMagic", source, indirectEntityIn);
    }
}
