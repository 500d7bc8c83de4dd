/*
 * Describes a burst of particles around a point, either colored smoke with an integer color or a
 * standard particle type, and spawns it on the client. The constructor used picks the mode:
 * particle is null exactly in the colored form. Both write and the buffer constructor rely on that
 * to choose the last field.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.MathHelper
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.WitcheryResurrectedClient

@Deprecated("Not necessary", ReplaceWith("world.addNewParticles"))
class PacketParticles : WitcheryNetworkPacket {
    private val x: Double
    private val y: Double
    private val z: Double
    private val horizontal: Float
    private val vertical: Float
    private val particle: EnumParticleTypes?
    private val color: Int

    constructor(x: Double, y: Double, z: Double, horizontal: Float, vertical: Float, color: Int) {
        this.x = x
        this.y = y
        this.z = z
        this.horizontal = horizontal
        this.vertical = vertical
        this.particle = null
        this.color = color
    }

    constructor(x: Double, y: Double, z: Double, horizontal: Float, vertical: Float, particle: EnumParticleTypes) {
        this.x = x
        this.y = y
        this.z = z
        this.horizontal = horizontal
        this.vertical = vertical
        this.particle = particle
        this.color = 0
    }

    /**
     * These entity variants copy the entity's position at the moment of construction.
     */
    constructor(targetEntity: Entity, horizontal: Float, vertical: Float, particle: EnumParticleTypes) : this(targetEntity.posX, targetEntity.posY, targetEntity.posZ, horizontal, vertical, particle)
    constructor(targetEntity: Entity, horizontal: Float, vertical: Float, color: Int) : this(targetEntity.posX, targetEntity.posY, targetEntity.posZ, horizontal, vertical, color)

    constructor(buffer: PacketBuffer) {
        // The wire order is the colored flag, then x, y and z as doubles, then horizontal and
        // vertical as floats, then the color or the particle id as a varint.
        val colored = buffer.readBoolean()
        x = buffer.readDouble()
        y = buffer.readDouble()
        z = buffer.readDouble()
        horizontal = buffer.readFloat()
        vertical = buffer.readFloat()
        if (colored) {
            particle = null
            color = buffer.readVarInt()
        } else {
            particle = EnumParticleTypes.getParticleFromId(buffer.readVarInt())
            color = 0
        }
    }

    override fun write(buffer: PacketBuffer) {
        val colored = particle == null
        buffer.writeBoolean(colored)
        buffer.writeDouble(x)
        buffer.writeDouble(y)
        buffer.writeDouble(z)
        buffer.writeFloat(horizontal)
        buffer.writeFloat(vertical)

        if (colored) {
            buffer.writeVarInt(color)
        } else if (particle != null) {
            buffer.writeVarInt(particle.particleID)
        }
    }

    @SideOnly(Side.CLIENT)
    override fun apply(player: EntityPlayer) {
        val world = player.world
        // The count is 20 per unit of horizontal spread, with a minimum of 20. For example,
        // horizontal 0.5 gives 20 particles and 2.5 gives 50.
        val count = MathHelper.ceil(20 * horizontal.coerceAtLeast(1f))
        if (particle == null) {
            repeat(count) {
                // Each particle lands at random within horizontal of x and z and between y and y +
                // vertical, with zero velocity.
                WitcheryResurrectedClient.addColoredSmokeParticle(x + player.rng.nextDouble() * horizontal * 2 - horizontal, y + player.rng.nextDouble() * vertical, z + player.rng.nextDouble() * horizontal * 2 - horizontal, 0.0, 0.0, 0.0, color)
            }
        } else {
            repeat(count) {
                world.spawnParticle(particle, x + player.rng.nextDouble() * horizontal * 2 - horizontal, y + player.rng.nextDouble() * vertical, z + player.rng.nextDouble() * horizontal * 2 - horizontal, 0.0, 0.0, 0.0)
            }
        }
    }
}
