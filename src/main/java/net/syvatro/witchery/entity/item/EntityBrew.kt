/*
 * A thrown brew whose stack and spell flag live in synced entity data, so server and client see
 * the same values. On the server, onImpact turns the stack's tag into a BrewActionList and lets
 * every action prepare shared impact modifiers. It then either spawns a shrinking effect cloud or
 * applies the splash, and removes the entity. On success it raises entity state 6, which clients
 * turn into particles and sound in handleStatusUpdate.
 */
package net.syvatro.witchery.entity.item

import net.minecraft.client.Minecraft
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.projectile.EntityThrowable
import net.minecraft.init.Items
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersImpact
import net.syvatro.witchery.brewing.action.BrewActionList
import net.syvatro.witchery.client.renderer.entity.RenderBrew
import net.syvatro.witchery.entity.EntityBrewEffectCloud
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects
import net.syvatro.witchery.init.data.brewing.WitcheryDispersals
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.DataDelegate
import net.syvatro.witchery.util.EntityUtil
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import net.syvatro.witchery.util.getBrewColor

class EntityBrew : EntityThrowable {
    /**
     * Read and written through DataDelegate with the BREW key; entityInit must register that key
     * before the constructors assign it.
     */
    var brew: ItemStack by DataDelegate(BREW)
    var isSpell: Boolean by DataDelegate(SPELL)

    override fun entityInit() {
        dataManager.register(BREW, ItemStack.EMPTY)
        dataManager.register(SPELL, false)

        super.entityInit()
    }

    /**
     * Spell projectiles have no gravity and fly straight; brews fall.
     */
    override fun getGravityVelocity() = if (isSpell) 0F else 0.05F

    override fun onImpact(result: RayTraceResult) {
        // Impact logic runs only on the server; clients learn of the splash only from the state-6
        // event.
        if (!world.isRemote) {
            val actions = BrewActionList(brew.tagCompound)

            val modifiers = ModifiersImpact(
                positionVector,
                false,
                0,
                EntityUtil.playerOrFake(world, thrower)
            )

            // Every action gets the shared modifiers before modifiers.dispersal is checked, so
            // this loop must run before the branch.
            for (action in actions.actions) {
                action.prepareSplashPotion(world, actions, modifiers)
            }

            if (brew.item == WitcheryGeneralItems.LINGERING_BREW_BOTTLE && modifiers.dispersal == WitcheryDispersals.INSTANT) {
                val cloud = EntityBrewEffectCloud(world, posX, posY, posZ, actions, modifiers)
                cloud.owner = thrower
                cloud.radiusOnUse = -.5F
                cloud.waitTime = 10
                // A negative rate equal to radius over duration: a radius of 3 with a duration of
                // 600 gives -0.005, reaching zero as the duration ends.
                cloud.radiusPerTick = -cloud.radius / cloud.duration
                world.spawnEntity(cloud)
                world.setEntityState(this, 6)
            } else if (WitcheryBrewEffects.impactSplashPotion(world, brew, result, modifiers)) {
                world.setEntityState(this, 6)
            }

            setDead()
        }
    }

    override fun readEntityFromNBT(compound: NBTTagCompound) {
        super.readEntityFromNBT(compound)
        // Tag type 10 is a compound; without one the brew keeps the empty stack registered in
        // entityInit.
        if (compound.hasKey("Brew", 10)) {
            brew = ItemStack(compound.getCompoundTag("Brew"))
        }

        // An entity loaded without a brew has nothing to apply, so it is removed at once.
        if (brew.isEmpty) {
            setDead()
        } else {
            isSpell = compound.getBoolean("Spell")
        }
    }

    override fun writeEntityToNBT(compound: NBTTagCompound) {
        super.writeEntityToNBT(compound)
        // Nothing is saved for an empty brew, which makes readEntityFromNBT remove the entity on
        // reload.
        if (brew.isEmpty) {
            return
        }

        compound.setTag("Brew", brew.writeToNBT(NBTTagCompound()))
        compound.setBoolean("Spell", isSpell)
    }

    override fun handleStatusUpdate(id: Byte) {
        // Status 6 plays the splash effect on the client
        if (id == 6.toByte()) {
            val actions = BrewActionList(brew.tagCompound)
            val items = actions.items
            val color = getBrewColor(items)

            for (index in 0..7) {
                world.spawnParticle(
                    EnumParticleTypes.ITEM_CRACK,
                    posX, posY, posZ,
                    rand.nextGaussian() * 0.15, rand.nextDouble() * 0.2, rand.nextGaussian() * 0.15,
                    Item.getIdFromItem(Items.SPLASH_POTION)
                )
            }

            // Unpacks the 0xRRGGBB color into 0..1 channels; 0xFF8000 gives red 1.0, green about
            // 0.502, blue 0.
            val red = (color shr 16 and 255) / 255f
            val green = (color shr 8 and 255) / 255f
            val blue = (color shr 0 and 255) / 255f

            // A hundred spell particles burst in random directions, each starting a tenth of its
            // horizontal motion from the center and sped up by its distance of 0 to 4.
            for (index in 0..99) {
                val distance = rand.nextDouble() * 4.0
                val rotation = rand.nextDouble() * PI * 2.0
                val mX = cos(rotation) * distance
                val mY = 0.01 + rand.nextDouble() * 0.5
                val mZ = sin(rotation) * distance

                val particle = Minecraft.getMinecraft().effectRenderer.spawnEffectParticle(
                    EnumParticleTypes.SPELL.particleID,
                    posX + mX * 0.1, posY + 0.3, posZ + mZ * 0.1, mX, mY, mZ
                )

                if (particle != null) {
                    // Shades each particle to 75 to 100 percent of the brew color.
                    val extra = 0.75f + rand.nextFloat() * 0.25f
                    particle.setRBGColorF(red * extra, green * extra, blue * extra)
                    particle.multiplyVelocity(distance.toFloat())
                }
            }

            world.playSound(
                posX,
                posY,
                posZ,
                SoundEvents.ENTITY_SPLASH_POTION_BREAK,
                SoundCategory.NEUTRAL,
                1F,
                world.rand.nextFloat() * 0.1f + 0.9f,
                false
            )
        } else {
            super.handleStatusUpdate(id)
        }
    }

    companion object {
        private val SPELL = EntityDataManager.createKey(EntityBrew::class.java, DataSerializers.BOOLEAN)
        private val BREW = EntityDataManager.createKey(EntityBrew::class.java, DataSerializers.ITEM_STACK)

        val properties
            get() = WitcheryEntities.Properties()
                .size(.25f, .25f)
                .track(1, 64)
                .render { ::RenderBrew }
    }

    constructor(world: World) : super(world)

    constructor(world: World, thrower: EntityLivingBase, brewStack: ItemStack, isSpell: Boolean) : super(world, thrower) {
        brew = brewStack
        this.isSpell = isSpell
    }

    constructor(world: World, x: Double, y: Double, z: Double, brewStack: ItemStack, isSpell: Boolean) : super(world, x, y, z) {
        brew = brewStack
        this.isSpell = isSpell
    }
}
