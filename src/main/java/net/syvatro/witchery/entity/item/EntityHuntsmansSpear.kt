/*
 * An arrow-style projectile for the huntsman's spear. On impact it runs the normal arrow hit
 * logic, then removes itself. On the server, if a horned huntsman threw it, the spear goes back
 * into that huntsman's main hand and entity status 6 is sent for the huntsman. The companion
 * supplies registration properties, including a renderer that draws the spear item as a flat
 * sprite.
 */
package net.syvatro.witchery.entity.item

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.RenderSnowball
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.projectile.EntityArrow
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.monster.EntityHornedHuntsman
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class EntityHuntsmansSpear : EntityArrow {
    /**
     * The same ItemStack instance is returned by getArrowStack and handed back to the huntsman.
     */
    private val stack = ItemStack(WitcheryGeneralItems.HUNTSMANS_SPEAR)

    constructor(world: World) : super(world)

    constructor(world: World, shooter: EntityLivingBase) : super(world, shooter)

    override fun onHit(hit: RayTraceResult) {
        super.onHit(hit)

        // Removal comes after the inherited hit handling, so the arrow's hit effects still apply
        // first.
        setDead()

        // The hand-back runs only on the logical server.
        if (!world.isRemote) {
            val shooter = shootingEntity
            if (shooter is EntityHornedHuntsman) {
                // Hand the spear back to the huntsman that threw it
                shooter.setHeldItem(EnumHand.MAIN_HAND, stack)
                world.setEntityState(shooter, 6.toByte())
            }
        }
    }

    override fun getArrowStack() = stack

    companion object {
        /**
         * A getter, so each access builds a new Properties object instead of sharing a stored one.
         */
        val properties
            get() = WitcheryEntities.Properties()
                .size(0.5f, 0.5f)
                .track(10, 64)
                .render {
                    { manager: RenderManager ->
                        RenderSnowball<EntityHuntsmansSpear>(manager, WitcheryGeneralItems.HUNTSMANS_SPEAR, Minecraft.getMinecraft().renderItem)
                    }
                }
    }
}
