// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.IMerchant.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IMerchant {
    World getWorld();

    BlockPos getPos();
}
