// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.effect.EntityWeatherEffect.
package net.minecraft.entity.effect;

import net.minecraft.world.World;

public abstract class EntityWeatherEffect extends net.minecraft.entity.Entity {
    public EntityWeatherEffect(World worldIn) {
        super(worldIn);
    }
}
