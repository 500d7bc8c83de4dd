// Stand-in for the host's API (written from the project's callers): net.minecraft.client.particle.ParticleManager.
package net.minecraft.client.particle;

public class ParticleManager {
}
