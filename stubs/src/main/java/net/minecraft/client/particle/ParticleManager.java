// Stand-in for the host's API (written from the project's callers): net.minecraft.client.particle.ParticleManager.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

/** Keeps the live particles, updates them and drops the expired ones; makes particles by id with the registered factories. */
public class ParticleManager {
    protected World world;
    private final TextureManager renderer;
    private final List<Particle> particles = new ArrayList<>();
    private final Map<Integer, IParticleFactory> particleTypes = new HashMap<>();

    public ParticleManager(World worldIn, TextureManager rendererIn) {
        this.world = worldIn;
        this.renderer = rendererIn;
    }

    public void registerParticle(int id, IParticleFactory particleFactory) { particleTypes.put(id, particleFactory); }

    /** The particle made by the factory of that id (and added), or null when there is none. */
    public Particle spawnEffectParticle(int particleId, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        IParticleFactory factory = particleTypes.get(particleId);
        if (factory == null) return null;
        Particle particle = factory.createParticle(particleId, world, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, parameters);
        if (particle != null) addEffect(particle);
        return particle;
    }

    public void addEffect(Particle effect) { func_78873_a(effect); }
    public void func_78873_a(Particle effect) {
        if (effect != null) particles.add(effect);
    }

    public void updateEffects() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.onUpdate();
            if (!particle.isAlive()) particles.remove(particle);
        }
    }

    public List<Particle> getParticles() { return particles; }

    public void clearEffects(World worldIn) {
        world = worldIn;
        particles.clear();
    }
}
