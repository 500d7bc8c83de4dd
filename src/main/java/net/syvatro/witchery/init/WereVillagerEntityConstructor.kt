/*
 * Constructor reference that creates a new were-villager entity for the world passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWereVillager

internal val WereVillagerEntityConstructor: (World) -> EntityWereVillager = ::EntityWereVillager
