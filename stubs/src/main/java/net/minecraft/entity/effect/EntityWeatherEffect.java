// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.effect.EntityWeatherEffect.
package net.minecraft.entity.effect;

public abstract class EntityWeatherEffect extends net.minecraft.entity.Entity {
}
