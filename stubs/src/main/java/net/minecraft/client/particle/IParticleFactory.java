// Stand-in for the host's API (written from the project's callers): net.minecraft.client.particle.IParticleFactory.
package net.minecraft.client.particle;

import net.minecraft.world.World;

/** Makes one kind of particle. */
public interface IParticleFactory {
    Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... args);
}
