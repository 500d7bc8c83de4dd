package net.syvatro.witchery.util;

import net.minecraft.util.DamageSource;

/**
 * Implementers override getCapDT to set a per-source limit; without an override every damage
 * source is capped at 15.
 */
public interface IHandleDeathTouch {
    /**
     * Cap for Death Touch damage from the given source, 15 by default.
     */
    default float getCapDT(DamageSource source) {
        return 15f;
    }
}
