/*
 * Singleton function whose invoke creates a new EntityLordOfTorment for the given World.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityLordOfTorment

object LordOfTormentConstructor : (World) -> EntityLordOfTorment by ::EntityLordOfTorment
