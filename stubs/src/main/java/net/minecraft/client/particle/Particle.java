// Stand-in for the host's API (written from the project's callers): net.minecraft.client.particle.Particle.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * A particle: position, motion, age, colour and scale; it moves, falls and expires each update.
 * Drawing does nothing. Fields are real under their plain names; the code's other names reach them
 * through getters and setters (the static camera offsets are fields under both names).
 */
public class Particle {
    public static double interpPosX;
    public static double field_70556_an;
    public static double interpPosY;
    public static double field_70554_ao;
    public static double interpPosZ;
    public static double field_70555_ap;
    protected World world;
    protected double prevPosX;
    protected double prevPosY;
    protected double prevPosZ;
    protected double posX;
    protected double posY;
    protected double posZ;
    protected double motionX;
    protected double motionY;
    protected double motionZ;
    protected boolean onGround;
    protected boolean isExpired;
    protected Random rand = new Random();
    protected int particleAge;
    protected int particleMaxAge;
    protected float particleScale;
    protected float particleGravity;
    protected float particleRed = 1.0F;
    protected float particleGreen = 1.0F;
    protected float particleBlue = 1.0F;
    protected float particleAlpha = 1.0F;

    protected Particle(World worldIn, double posXIn, double posYIn, double posZIn) {
        this.world = worldIn;
        setPosition(posXIn, posYIn, posZIn);
        this.prevPosX = posXIn;
        this.prevPosY = posYIn;
        this.prevPosZ = posZIn;
        this.particleScale = (rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.particleMaxAge = (int) (4.0F / (rand.nextFloat() * 0.9F + 0.1F));
    }

    public Particle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
        this(worldIn, xCoordIn, yCoordIn, zCoordIn);
        // The given speeds are copied as they are; the game's constructor adds random spread to
        // them, rescales them and adds 0.1 upward.
        this.motionX = xSpeedIn;
        this.motionY = ySpeedIn;
        this.motionZ = zSpeedIn;
    }

    public double getField_187123_c() { return prevPosX; }
    public void setField_187123_c(double v) { prevPosX = v; }
    public double getField_187124_d() { return prevPosY; }
    public void setField_187124_d(double v) { prevPosY = v; }
    public double getField_187125_e() { return prevPosZ; }
    public void setField_187125_e(double v) { prevPosZ = v; }
    public double getField_187126_f() { return posX; }
    public void setField_187126_f(double v) { posX = v; }
    public double getField_187127_g() { return posY; }
    public void setField_187127_g(double v) { posY = v; }
    public double getField_187128_h() { return posZ; }
    public void setField_187128_h(double v) { posZ = v; }
    public double getField_187129_i() { return motionX; }
    public void setField_187129_i(double v) { motionX = v; }
    public double getField_187130_j() { return motionY; }
    public void setField_187130_j(double v) { motionY = v; }
    public double getField_187131_k() { return motionZ; }
    public void setField_187131_k(double v) { motionZ = v; }
    public boolean getField_187132_l() { return onGround; }
    public boolean getField_187133_m() { return isExpired; }
    public float getField_70544_f() { return particleScale; }
    public void setField_70544_f(float v) { particleScale = v; }
    public float getField_70545_g() { return particleGravity; }
    public void setField_70545_g(float v) { particleGravity = v; }
    public int getField_70546_d() { return particleAge; }
    public void setField_70546_d(int v) { particleAge = v; }
    public int getField_70547_e() { return particleMaxAge; }
    public void setField_70547_e(int v) { particleMaxAge = v; }
    public float getField_70551_j() { return particleBlue; }
    public float getField_70552_h() { return particleRed; }
    public float getField_70553_i() { return particleGreen; }

    public Particle multiplyVelocity(float multiplier) {
        motionX *= multiplier;
        motionY = (motionY - 0.1D) * multiplier + 0.1D;
        motionZ *= multiplier;
        return this;
    }

    public Particle multipleParticleScaleBy(float scale) {
        particleScale *= scale;
        return this;
    }

    public void setRBGColorF(float particleRedIn, float particleGreenIn, float particleBlueIn) { func_70538_b(particleRedIn, particleGreenIn, particleBlueIn); }
    public void func_70538_b(float particleRedIn, float particleGreenIn, float particleBlueIn) {
        particleRed = particleRedIn;
        particleGreen = particleGreenIn;
        particleBlue = particleBlueIn;
    }

    public void setAlphaF(float alpha) { func_82338_g(alpha); }
    public void func_82338_g(float alpha) { particleAlpha = alpha; }

    public void setMaxAge(int particleLifeTime) { func_187114_a(particleLifeTime); }
    public void func_187114_a(int particleLifeTime) { particleMaxAge = particleLifeTime; }
    public int getMaxAge() { return particleMaxAge; }

    /** Ages the particle (expiring it at its max age), pulls it down by its gravity and moves it. */
    public void onUpdate() { func_189213_a(); }
    public void func_189213_a() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if (particleAge++ >= particleMaxAge) setExpired();
        motionY -= 0.04D * particleGravity;
        move(motionX, motionY, motionZ);
        motionX *= 0.98D;
        motionY *= 0.98D;
        motionZ *= 0.98D;
        if (onGround) {
            motionX *= 0.7D;
            motionZ *= 0.7D;
        }
    }

    public void renderParticle(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        func_180434_a(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }
    /**
     * No vertices are written; the game's particle adds a textured quad of four vertices to the
     * buffer.
     */
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {}

    /** 0: particle sheet, 1: block atlas, 3: drawn by the particle itself. */
    public int getFXLayer() { return func_70537_b(); }
    public int func_70537_b() { return 0; }

    public void setExpired() { func_187112_i(); }
    public void func_187112_i() { isExpired = true; }
    public boolean isAlive() { return !isExpired; }

    /**
     * Only the coordinates are stored; the game's setPosition also re-centres the particle's
     * bounding box on them.
     */
    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    /** Moves by the given amounts (no collision: the particle never lands). */
    public void move(double x, double y, double z) { func_187110_a(x, y, z); }
    public void func_187110_a(double x, double y, double z) {
        setPosition(posX + x, posY + y, posZ + z);
        onGround = false;
    }

    /** Packed sky and block light: full light (no world lighting in the stand-in). */
    public int getBrightnessForRender(float partialTick) { return func_189214_a(partialTick); }
    public int func_189214_a(float partialTick) { return 15 << 20 | 15 << 4; }

    public boolean shouldDisableDepth() { return false; }
}
