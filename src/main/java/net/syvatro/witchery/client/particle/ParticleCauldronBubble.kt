/*
 * A single animated particle for the client: a textured quad that faces the camera and cycles
 * through sixteen frames of one row of the sprite sheet ParticleNaturePower.TEXTURE. Each tick,
 * func_189213_a copies the current position into the previous one, advances the age counter
 * field_70546_d and can expire the particle. When canMove is set, it also applies gravity and
 * motion. func_180434_a reads the same age counter to choose the frame, and blends the two stored
 * positions by partialTicks.
 */
package net.syvatro.witchery.client.particle

import net.minecraft.client.Minecraft
import net.minecraft.client.particle.Particle
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.entity.Entity
import net.minecraft.world.World
import org.lwjgl.opengl.GL11

class ParticleCauldronBubble(world: World, x: Double, y: Double, z: Double) : Particle(world, x, y, z) {
    /**
     * Defaults to false, so the particle stays where it spawned unless a caller sets it; the tick
     * skips all gravity and motion while it is false.
     */
    var canMove: Boolean = false

    override fun func_180434_a(buffer: BufferBuilder, entityIn: Entity, partialTicks: Float, rotationX: Float, rotationZ: Float, rotationYZ: Float, rotationXY: Float, rotationXZ: Float) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(ParticleNaturePower.TEXTURE)

        // The calls after the draw, at the end of this method, set these states back (with true
        // and 0.1f), so a change here needs a matching change there.
        GlStateManager.func_179132_a(false)
        GlStateManager.func_179147_l()
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA)

        GlStateManager.func_179092_a(516, 0.003921569f)
        // The packed value holds two 16-bit halves: the upper one goes to skyLight and the lower
        // one to blockLight.
        val packedLight = func_189214_a(partialTicks)
        val skyLight = packedLight shr 16 and '\uFFFF'.toInt()
        val blockLight = packedLight and '\uFFFF'.toInt()

        val typeIndex = 16

        // The frame advances every 2.5 ticks and wraps every 40 ticks. For example, age 25 gives
        // 25*8/20 = 10, so the index is 26. That is column 10 of row 1, giving minU 0.625 and minV
        // 0.0625. The row is 1 for every age.
        val textureIndex = typeIndex + this.field_70546_d * 8 / 20 % 16
        val particleTextureIndexX = textureIndex % 16
        val particleTextureIndexY = textureIndex / 16

        val minU = particleTextureIndexX.toFloat() / 16f
        val maxU = minU + 0.0624375f
        val minV = particleTextureIndexY.toFloat() / 16f
        val maxV = minV + 0.0624375f
        val scale = 0.1f * this.field_70544_f

        // Blends the previous position (set in func_189213_a) toward the current one by
        // partialTicks, then subtracts the three shared offsets.
        val x = ((this.field_187123_c + (this.field_187126_f - this.field_187123_c) * partialTicks.toDouble() - field_70556_an)).toFloat()
        val y = ((this.field_187124_d + (this.field_187127_g - this.field_187124_d) * partialTicks.toDouble() - field_70554_ao)).toFloat()
        val z = ((this.field_187125_e + (this.field_187128_h - this.field_187125_e) * partialTicks.toDouble() - field_70555_ap)).toFloat()

        // Four corners built from the rotation vectors, each scaled by 0.1 times field_70544_f.
        // The UVs run maxU/maxV, maxU/minV, minU/minV, minU/maxV, and every corner uses full
        // alpha.
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181704_d)
        buffer.func_181662_b(
                x.toDouble() - rotationX * scale - rotationXY * scale,
                y.toDouble() - rotationZ * scale,
                z.toDouble() - rotationYZ * scale - rotationXZ * scale
        ).func_187315_a(
                maxU.toDouble(),
                maxV.toDouble()
        ).func_181666_a(
                this.field_70552_h,
                this.field_70553_i,
                this.field_70551_j,
                1f
        ).func_187314_a(
                skyLight,
                blockLight
        ).func_181675_d()

        buffer.func_181662_b(
                x.toDouble() - rotationX * scale + rotationXY * scale,
                y.toDouble() + rotationZ * scale,
                z.toDouble() - rotationYZ * scale + rotationXZ * scale
        ).func_187315_a(
                maxU.toDouble(),
                minV.toDouble()
        ).func_181666_a(
                this.field_70552_h,
                this.field_70553_i,
                this.field_70551_j,
                1f
        ).func_187314_a(
                skyLight,
                blockLight
        ).func_181675_d()

        buffer.func_181662_b(
                x.toDouble() + rotationX * scale + rotationXY * scale,
                y.toDouble() + rotationZ * scale,
                z.toDouble() + rotationYZ * scale + rotationXZ * scale
        ).func_187315_a(
                minU.toDouble(),
                minV.toDouble()
        ).func_181666_a(
                this.field_70552_h,
                this.field_70553_i,
                this.field_70551_j,
                1f
        ).func_187314_a(
                skyLight,
                blockLight
        ).func_181675_d()

        buffer.func_181662_b(
                x.toDouble() + rotationX * scale - rotationXY * scale,
                y.toDouble() - rotationZ * scale,
                z.toDouble() + rotationYZ * scale - rotationXZ * scale
        ).func_187315_a(
                minU.toDouble(),
                maxV.toDouble()
        ).func_181666_a(
                this.field_70552_h,
                this.field_70553_i,
                this.field_70551_j,
                1f
        ).func_187314_a(
                skyLight,
                blockLight
        ).func_181675_d()

        // Draws the quad at once, so the texture and blend state set above apply only to this
        // particle.
        Tessellator.func_178181_a().func_78381_a()
        GlStateManager.func_179084_k()
        GlStateManager.func_179132_a(true)
        GlStateManager.func_179092_a(516, 0.1f)
    }

    override fun func_189213_a() {
        field_187123_c = field_187126_f
        field_187124_d = field_187127_g
        field_187125_e = field_187128_h

        // The age is compared before it is incremented, so a particle lives for min(field_70547_e,
        // 600) ticks plus one. A maxAge of 1000 is therefore cut to 600. The second test catches
        // the counter wrapping to a negative value.
        if (this.field_70546_d++ >= field_70547_e.coerceAtMost(600) || this.field_70546_d < 0) {
            this.func_187112_i()
        }

        // Each tick subtracts 0.04 times the gravity from field_187130_j before the move. When
        // field_187132_l is set, the other two velocities then shrink by 0.7.
        if (!this.field_187133_m && canMove) {
            this.field_187130_j -= 0.04 * this.field_70545_g.toDouble()
            this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k)

            if (this.field_187132_l) {
                this.field_187129_i *= 0.7
                this.field_187131_k *= 0.7
            }
        }
    }

    override fun func_70537_b() = 3

    /**
     * Stores maxAge without a cap; the 600-tick limit is applied only in func_189213_a.
     */
    override fun func_187114_a(maxAge: Int) {
        field_70547_e = maxAge
    }

    /**
     * Has an effect only while canMove is true.
     */
    fun setGravity(gravity: Float) {
        this.field_70545_g = gravity
    }

    /**
     * Multiplied by 0.1 in func_180434_a to give the half-width of the quad.
     */
    fun setScale(scale: Float) {
        this.field_70544_f = scale
    }
}
