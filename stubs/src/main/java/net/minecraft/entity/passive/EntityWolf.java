// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityWolf.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends net.minecraft.entity.passive.EntityTameable {
    public EntityWolf(World worldIn) {
        super(worldIn);
        setSize(0.6F, 0.85F);
    }

    /** The head tilt of a begging wolf: a client animation, so always level here. */
    public float func_70917_k(float partialTicks) { return 0.0F; }
    public float getInterestedAngle(float partialTicks) { return func_70917_k(partialTicks); }
}
