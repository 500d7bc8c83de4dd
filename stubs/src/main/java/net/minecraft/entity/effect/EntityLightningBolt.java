// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.effect.EntityLightningBolt.
package net.minecraft.entity.effect;

public class EntityLightningBolt extends net.minecraft.entity.effect.EntityWeatherEffect {
}
