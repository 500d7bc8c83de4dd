/*
 * Callbacks on a world and block coordinates: a boolean action and a stop hook.
 */
package net.syvatro.witchery.util;

import net.minecraft.world.World;

public interface ISpiralBlockAction {
    boolean onSpiralBlockAction(World world, int x, int y, int z);

    void onSpiralActionStop(World world, int x, int y, int z);
}
