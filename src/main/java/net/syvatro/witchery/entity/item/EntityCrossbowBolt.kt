/*
 * An arrow fired as a crossbow bolt that remembers which bolt item it gives back when picked up
 * and whether it was shot in rapid mode. On the server, a non-rapid bolt striking a living target
 * compares the two yaws and may double the arrow damage before the inherited hit handling applies
 * it. Both fields persist through NBT.
 */
package net.syvatro.witchery.entity.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.projectile.EntityArrow
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.DamageSource
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.client.renderer.entity.RenderBolt
import net.syvatro.witchery.init.WitcheryEntities
import kotlin.math.abs
import kotlin.math.ceil

import kotlin.jvm.JvmStatic

class EntityCrossbowBolt : EntityArrow {
    private var stack = ItemStack.EMPTY

    private var rapid = false

    var isPoweredDraining = false

    fun setBolt(item: Item) {
        stack = ItemStack(item)
    }

    override fun writeEntityToNBT(tag: NBTTagCompound) {
        super.writeEntityToNBT(tag)
        tag.setBoolean("Rapid", rapid)
        tag.setTag("Bolt", stack.writeToNBT(NBTTagCompound()))
    }

    override fun readEntityFromNBT(tag: NBTTagCompound) {
        super.readEntityFromNBT(tag)
        rapid = tag.getBoolean("Rapid")
        if (tag.hasKey("Bolt", 10)) {
            stack = ItemStack(tag.getCompoundTag("Bolt"))
        }
    }

    override fun onHit(hit: RayTraceResult) {
        if (!world.isRemote && !rapid) {
            val type = hit.typeOfHit
            if (type == RayTraceResult.Type.ENTITY) {
                val entity = hit.entityHit

                if (entity is EntityLivingBase) {
                    // Wrapped to -180..180, so equal yaws, with bolt and target facing the same
                    // way, give 0.
                    val deltaAngle = MathHelper.wrapDegrees(entity.rotationYaw - rotationYaw)

                    val angleDifference = abs(deltaAngle)

                    // Hits from behind the target deal extra damage
                    if (angleDifference <= 90) {
                        // The multiplier is ceil(2 - diff/90): 0 or 45 degrees gives 2, exactly 90
                        // gives 1, so any difference below 90 doubles damage.
                        damage *= ceil(2 - angleDifference / 90.0)
                    }
                }
            }
        }

        // Runs after the bonus so the adjusted damage is the one applied.
        super.onHit(hit)
    }

    override fun getArrowStack() = stack

    constructor(world: World) : super(world)

    constructor(world: World, shooter: EntityLivingBase, rapid: Boolean) : super(world, shooter) {
        this.rapid = rapid
    }

    companion object {
        @JvmStatic
        fun getSourceBolt(source: DamageSource) = source.immediateSource as? EntityCrossbowBolt

        val properties
            get() = WitcheryEntities.Properties()
                .size(.5f, .5f)
                .track(10, 64)
                .render { ::RenderBolt }
    }
}
