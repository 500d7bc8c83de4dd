/*
 * A client-side particle that draws a camera-facing quad from its own texture and animates across
 * frames as it ages. onUpdate records the previous position, ages and expires the particle, then
 * optionally moves it in one of two modes chosen by canMove and circling. renderParticle blends
 * between that saved previous position and the current one. It binds its texture, changes depth,
 * blend and alpha state, and resets them after drawing.
 */
package net.syvatro.witchery.client.particle

import net.minecraft.client.Minecraft
import net.minecraft.client.particle.Particle
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World

class ParticleNaturePower : Particle {
    companion object {
        val TEXTURE = ResourceLocation("witchery:textures/particle/power.png")
    }

    var canMove = false
    var circling = false
    var speed = 1.0

    override fun getFXLayer() = 3

    constructor(world: World, x: Double, y: Double, z: Double) : super(world, x, y, z)

    constructor(
        world: World,
        x: Double,
        y: Double,
        z: Double,
        xSpeedIn: Double,
        ySpeedIn: Double,
        zSpeedIn: Double
    ) : super(world, x, y, z, xSpeedIn, ySpeedIn, zSpeedIn)

    override fun renderParticle(
        buffer: BufferBuilder,
        entity: Entity,
        partialTicks: Float,
        camX: Float,
        camY: Float,
        camZ: Float,
        camDX: Float,
        camDZ: Float
    ) {
        Minecraft.getMinecraft().renderEngine.bindTexture(TEXTURE)
        GlStateManager.depthMask(false)
        GlStateManager.enableBlend()
        GlStateManager.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA)
        GlStateManager.alphaFunc(516, 0.003921569f)
        val brightness = getBrightnessForRender(partialTicks)
        // The packed light value is split into its high and low 16 bits. For example, 0x00F000F0
        // gives 240 and 240 for the lightmap coordinates.
        val brightness1 = brightness shr 16 and '\uffff'.toInt()
        val brightness2 = brightness and '\uffff'.toInt()

        val type = 0
        val textureX = type % 16

        // Integer maths gives a frame index from 0 to 15. Age 25 gives 200 / 20 = 10, which the
        // mirror below turns into frame 5, so frames 0 to 7 play forward and then back.
        var cycle = particleAge * 8 / 20 % 16

        // Frames play forward through the first half, then back again
        cycle = if (cycle > 7) 15 - cycle else cycle

        // Because type is 0, textureX and minV are 0, so only the frame index moves U along one
        // row. The width is just under 1/16 so the quad stops short of the next frame.
        val minU = textureX + cycle / 16.0f
        val maxU = minU + 0.0624375f
        val minV = type / 16 / 16.0f
        val maxV = minV + 0.0624375f
        // Acts as the half-size of the quad along the camera axis vectors.
        val scale = 0.1f * particleScale
        // Interpolates between last tick's and this tick's position by partialTicks, relative to
        // the render origin interpPos.
        val xLoaded = (prevPosX + (posX - prevPosX) * partialTicks - interpPosX).toFloat()
        val yLoaded = (prevPosY + (posY - prevPosY) * partialTicks - interpPosY).toFloat()
        val zLoaded = (prevPosZ + (posZ - prevPosZ) * partialTicks - interpPosZ).toFloat()
        // The four corners are offset by the camera axis vectors so the quad faces the viewer.
        // Alpha is fixed at 1 regardless of particleAlpha.
        buffer.begin(7, DefaultVertexFormats.PARTICLE_POSITION_TEX_COLOR_LMAP)
        buffer.pos(
            (xLoaded - camX * scale).toDouble() - camDX * scale,
            yLoaded - camY.toDouble() * scale,
            (zLoaded - camZ * scale).toDouble() - camDZ * scale
        ).tex(maxU.toDouble(), maxV.toDouble()).color(
            particleRed, particleGreen, particleBlue, 1.0f
        ).lightmap(
            brightness1,
            brightness2
        ).endVertex()
        buffer.pos(
            xLoaded - camX * scale + camDX.toDouble() * scale,
            yLoaded + camY.toDouble() * scale,
            zLoaded - camZ * scale + camDZ.toDouble() * scale
        ).tex(maxU.toDouble(), minV.toDouble()).color(
            particleRed, particleGreen, particleBlue, 1.0f
        ).lightmap(
            brightness1,
            brightness2
        ).endVertex()
        buffer.pos(
            (xLoaded + camX * scale).toDouble() + camDX * scale,
            yLoaded + camY.toDouble() * scale,
            (zLoaded + camZ * scale).toDouble() + camDZ * scale
        ).tex(minU.toDouble(), minV.toDouble()).color(
            particleRed, particleGreen, particleBlue, 1.0f
        ).lightmap(
            brightness1,
            brightness2
        ).endVertex()
        buffer.pos(
            xLoaded + camX * scale - camDX.toDouble() * scale,
            yLoaded - camY.toDouble() * scale,
            zLoaded + camZ * scale - camDZ.toDouble() * scale
        ).tex(minU.toDouble(), maxV.toDouble()).color(
            particleRed, particleGreen, particleBlue, 1.0f
        ).lightmap(
            brightness1,
            brightness2
        ).endVertex()
        // Draws before the state is reset, so the blend and depth settings apply to this quad.
        Tessellator.getInstance().draw()
        GlStateManager.disableBlend()
        GlStateManager.depthMask(true)
        GlStateManager.alphaFunc(516, 0.1f)
    }

    override fun onUpdate() {
        prevPosX = this.posX
        prevPosY = this.posY
        prevPosZ = this.posZ

        // The post-increment compares the old age. Lifetime is capped at 600 ticks, so maxAge 1000
        // still expires at 600, and a wrapped negative age also expires.
        if (this.particleAge++ >= this.particleMaxAge.coerceAtMost(600) || this.particleAge < 0) {
            setExpired()
        }

        if (!isExpired && canMove) {
            if (circling) {
                // Turns the motion vector by 0.5 each tick. With speed 1, horizontal speed grows
                // 8% per tick and vertical shrinks 15%, so motionX 0.1 becomes about 0.108.
                Vec3d(motionX, motionY, motionZ).rotateYaw(0.5F).let { vec3d ->
                    motionX = vec3d.x * speed * 1.08
                    motionY = vec3d.y * speed * 0.85
                    motionZ = vec3d.z * speed * 1.08
                }
            } else {
                // Gravity applies only in the non-circling mode.
                motionY -= 0.04 * particleGravity
            }

            move(motionX, motionY, motionZ)

            // Ground friction keeps 70% of horizontal motion per tick.
            if (onGround) {
                motionX *= 0.7f
                motionZ *= 0.7f
            }
        }
    }
    
    /**
     * Stores the raw value; the 600-tick cap is applied in onUpdate.
     */
    override fun setMaxAge(maxAge: Int) {
        particleMaxAge = maxAge
    }

    fun setGravity(gravity: Float) {
        particleGravity = gravity
    }

    fun setScale(scale: Float) {
        particleScale = scale
    }
}
