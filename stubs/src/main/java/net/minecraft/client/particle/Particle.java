// Stand-in for the host's API (written from the project's callers): net.minecraft.client.particle.Particle.
package net.minecraft.client.particle;

public class Particle {
}
