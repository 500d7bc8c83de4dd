/*
 * Resolves a grenade's landing on the server by the item stack it carries, then sends status 3 and
 * removes itself whatever the item was. The stack comes from the throwing or the positional
 * constructor, or from the Item tag when the entity is loaded; the one-argument constructor leaves
 * it empty, which matches neither item case.
 */
package net.syvatro.witchery.entity.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.EnumCreatureAttribute
import net.minecraft.entity.projectile.EntityThrowable
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.EntityDuplicate
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A thrown quartz grenade. A sun grenade bursts into sunlight: the undead around it burn and the
 * living are blinded. A duplication grenade leaves a duplicate of its thrower standing where it
 * lands, for half a minute.
 */
class EntityQuartzGrenade : EntityThrowable {
    private var stack: ItemStack = ItemStack.EMPTY

    constructor(world: World) : super(world)

    constructor(world: World, thrower: EntityLivingBase, stack: ItemStack) : super(world, thrower) {
        this.stack = stack
    }

    /**
     * With no thrower, a duplication grenade made this way lands without leaving a duplicate.
     */
    constructor(world: World, x: Double, y: Double, z: Double, stack: ItemStack) : super(world, x, y, z) {
        this.stack = stack
    }

    override fun onImpact(result: RayTraceResult) {
        if (world.isRemote) return

        when (stack.item) {
            WitcheryGeneralItems.SUN_GRENADE -> {
                // Every living thing within 5 blocks of the grenade's box on each axis is caught,
                // the thrower too when in range; undead burn for 8 seconds, and all others are
                // blinded for 100 ticks.
                for (living in world.getEntitiesWithinAABB(EntityLivingBase::class.java, entityBoundingBox.grow(RADIUS))) {
                    if (living.creatureAttribute == EnumCreatureAttribute.UNDEAD) {
                        living.setFire(8)
                    } else {
                        living.addPotionEffect(PotionEffect(MobEffects.BLINDNESS, 100, 0))
                    }
                }
            }

            WitcheryGeneralItems.DUP_GRENADE -> {
                // Copied to a local so the null check holds for the uses below.
                val thrower = thrower
                if (thrower != null) {
                    val duplicate = EntityDuplicate(world)
                    // The duplicate stands where the grenade landed, turned to the thrower's yaw
                    // with a level pitch.
                    duplicate.setLocationAndAngles(posX, posY, posZ, thrower.rotationYaw, 0f)
                    duplicate.reflectedId = thrower.uniqueID
                    duplicate.ticksToLive = DUPLICATE_TICKS
                    world.spawnEntity(duplicate)
                }
            }
        }

        // Status 3 shows the burst.
        world.setEntityState(this, 3)
        setDead()
    }

    override fun writeEntityToNBT(compound: NBTTagCompound) {
        super.writeEntityToNBT(compound)
        compound.setTag("Item", stack.writeToNBT(NBTTagCompound()))
    }

    override fun readEntityFromNBT(compound: NBTTagCompound) {
        super.readEntityFromNBT(compound)
        stack = ItemStack(compound.getCompoundTag("Item"))
        // A saved grenade whose stack reads back empty is removed at once.
        if (stack.isEmpty) setDead()
    }

    companion object {
        private const val RADIUS = 5.0

        /**
         * Half a minute.
         */
        private const val DUPLICATE_TICKS = 600

        /**
         * A new Properties object is built on every read.
         */
        val properties: WitcheryEntities.Properties
            get() = WitcheryEntities.Properties()
                .size(0.25f, 0.25f)
                .track(10, 64)
    }
}
